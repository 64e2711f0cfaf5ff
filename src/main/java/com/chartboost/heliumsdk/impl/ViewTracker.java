/*
 * Tracks one view through a weak reference, so it never keeps the view alive, along with a pending
 * flag and a last-update time.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewTracker {
    final WeakReference<View> viewReference;
    public boolean pending;
    // Timestamp of the last update ViewTrackerAction recorded.
    public long updatedAt;

    public ViewTracker(View view) {
        this.viewReference = new WeakReference<>(view);
    }

    public View getView() {
        // Returns null once the view has been garbage-collected.
        return this.viewReference.get();
    }
}
