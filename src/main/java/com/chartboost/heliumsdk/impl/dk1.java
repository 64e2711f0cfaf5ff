package com.chartboost.heliumsdk.impl;

import android.util.Log;

/**
 * The app's ad log.
 */
public final class dk1 {
    public static final String TAG = "AdBid";

    public static void k(String message) {
        Log.i(TAG, message);
    }
}
