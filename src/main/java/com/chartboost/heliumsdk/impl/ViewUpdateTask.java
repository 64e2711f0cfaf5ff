/*
 * Runnable that clears the tracker's pending flag, even when there is no view. Then, only if
 * getView returns non-null, it runs a ViewTrackerAction built from the tracker and timestamp.
 */
package com.chartboost.heliumsdk.impl;

import com.smaato.sdk.core.util.Objects;

public final class ViewUpdateTask implements Runnable {
    public final long timestamp;
    public final ViewTracker tracker;

    public ViewUpdateTask(ViewTracker tracker, long timestamp) {
        this.tracker = tracker;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.tracker.pending = false;
        Objects.onNotNull(this.tracker.getView(), new ViewTrackerAction(this.tracker, this.timestamp));
    }
}
