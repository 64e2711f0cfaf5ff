/*
 * Compares and hashes response codes as plain ints, with no boxing.
 */
package com.chartboost.heliumsdk.impl;

/**
 * Response codes held as ints: 1, 2, ... for the codes, 0 for none, which callers handle first.
 */
public final class UnboxedEnums {
    public static boolean areEqual(int code, int other) {
        return code == other;
    }

    public static int hashOf(int code) {
        // Integer.hashCode returns the value itself, so hashOf(2) is 2.
        return Integer.hashCode(code);
    }
}
