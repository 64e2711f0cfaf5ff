package com.chartboost.heliumsdk.impl;

public final class j0 {
    /**
     * Appends both parts to the builder and logs the whole line.
     */
    public static void n(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        dk1.k(builder.toString());
    }
}
