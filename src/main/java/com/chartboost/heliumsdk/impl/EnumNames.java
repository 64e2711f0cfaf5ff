/*
 * Turns an int response code into its printed name by a plain table lookup.
 */
package com.chartboost.heliumsdk.impl;

public final class EnumNames {
    // Index 0 is no code, printed as a null would be.
    private static final String[] RESPONSE_CODE_NAMES = {"null", "OK", "BAD_CONFIG"};

    public static String responseCodeName(int code) {
        // Code 1 gives "OK" and code 2 gives "BAD_CONFIG".
        return RESPONSE_CODE_NAMES[code];
    }
}
