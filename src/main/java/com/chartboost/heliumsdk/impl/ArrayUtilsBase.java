/*
 * Upper-bound check for a copy range.
 */
package com.chartboost.heliumsdk.impl;

public class ArrayUtilsBase {
    // Only the upper bound; Arrays.copyOfRange checks fromIndex itself.
    public static void checkToIndex(int toIndex, int size) {
        // A toIndex equal to size passes; checkToIndex(2, 1) throws, and the message names both
        // numbers.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
