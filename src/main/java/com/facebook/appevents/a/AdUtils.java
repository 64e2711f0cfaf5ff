/*
 * Static, process-wide map from platform id to AdPlatformAdapter, written by
 * AdPlatformAdapter.init and read by id lookup.
 */
package com.facebook.appevents.a;

import android.util.SparseArray;

import com.facebook.appevents.a.adapter.AdPlatformAdapter;

/**
 * Registry of the platform adapters, by platform id.
 */
public class AdUtils {
    private static final SparseArray<AdPlatformAdapter> platformAdapters = new SparseArray<>();

    public static void registerAdPlatformAdapter(int platform, AdPlatformAdapter adapter) {
        // put replaces any adapter already stored under the same id, so the latest init wins.
        platformAdapters.put(platform, adapter);
    }

    // null when no adapter of that platform has been initialised
    public static AdPlatformAdapter getAdPlatformAdapter(int platform) {
        return platformAdapters.get(platform);
    }
}
