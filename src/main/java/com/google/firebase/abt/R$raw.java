/*
 * Holds the integer resource ID of the firebase_common_keep raw resource.
 */
package com.google.firebase.abt;

public final class R$raw {

    public static final int firebase_common_keep = 0x7f0d0000;

    private R$raw() {}
}
