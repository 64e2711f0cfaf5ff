/*
 * Both checks throw NullPointerException on null, with a message naming the value, and do nothing
 * otherwise.
 */
package com.chartboost.heliumsdk.impl;

public final class NullChecks {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            // The name "destination" gives "Parameter destination is null".
            throw new NullPointerException("Parameter " + name + " is null");
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " is null");
        }
    }
}
