/*
 * Thin wrappers over Arrays and System.arraycopy that pass each array argument to NullChecks
 * before use; copyObjectsIntoWithDefaults fills in omitted bounds and then delegates to
 * copyObjectsInto.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils extends ArrayUtilsBase {
    /**
     * Arrays.asList returns a fixed-size list backed by the array, so set writes through to the
     * array and add or remove throw.
     */
    public static final <T> List<T> asList(T[] array) {
        NullChecks.checkNotNullParameter(array, "<this>");
        List<T> asList = Arrays.asList(array);
        NullChecks.checkNotNullExpressionValue(asList, "asList(this)");
        return asList;
    }

    /**
     * Copies endIndex - startIndex bytes; an end below the start gives a negative length, and
     * System.arraycopy then throws IndexOutOfBoundsException. The argument order differs from
     * copyObjectsInto.
     */
    public static final void copyBytesInto(byte[] source, int destinationOffset, int startIndex, byte[] destination, int endIndex) {
        NullChecks.checkNotNullParameter(source, "<this>");
        NullChecks.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static final void copyObjectsInto(Object[] source, int destinationOffset, Object[] destination, int startIndex, int endIndex) {
        NullChecks.checkNotNullParameter(source, "<this>");
        NullChecks.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    // Bits 2, 4 and 8 of defaultsMask select the default for destinationOffset, startIndex and endIndex.
    public static void copyObjectsIntoWithDefaults(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int defaultsMask) {
        int start;
        int end;
        if ((defaultsMask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((defaultsMask & 4) != 0) {
            start = 0;
        } else {
            start = startIndex;
        }
        if ((defaultsMask & 8) != 0) {
            end = source.length;
        } else {
            end = endIndex;
        }
        // Example: a mask of 14 (2|4|8) copies the whole source to the start of destination and
        // ignores all three passed bounds.
        copyObjectsInto(source, destinationOffset, destination, start, end);
    }

    /**
     * fromIndex is inclusive and toIndex exclusive, so (1, 3, {10, 20, 30, 40}) returns {20, 30};
     * a fromIndex above toIndex makes Arrays.copyOfRange throw IllegalArgumentException.
     */
    public static final byte[] copyOfRangeBytes(int fromIndex, int toIndex, byte[] array) {
        NullChecks.checkNotNullParameter(array, "<this>");
        ArrayUtilsBase.checkToIndex(toIndex, array.length);
        byte[] copyOfRange = Arrays.copyOfRange(array, fromIndex, toIndex);
        NullChecks.checkNotNullExpressionValue(copyOfRange, "copyOfRange(this, fromIndex, toIndex)");
        return copyOfRange;
    }

    /**
     * Works like copyOfRangeBytes for object arrays, but takes the array first; the copy keeps the
     * source's runtime component type.
     */
    public static final <T> T[] copyOfRangeArray(T[] array, int fromIndex, int toIndex) {
        NullChecks.checkNotNullParameter(array, "<this>");
        ArrayUtilsBase.checkToIndex(toIndex, array.length);
        T[] copy = Arrays.copyOfRange(array, fromIndex, toIndex);
        NullChecks.checkNotNullExpressionValue(copy, "copyOfRange(this, fromIndex, toIndex)");
        return copy;
    }
}
