/*
 * Writes every message to Android's log at info level, all under the one tag.
 */
package com.chartboost.heliumsdk.impl;

import android.util.Log;

/**
 * The app's ad log.
 */
public final class AdLog {
    public static final String TAG = "AdBid";

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
