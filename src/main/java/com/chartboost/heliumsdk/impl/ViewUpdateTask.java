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
        ViewTracker viewTracker = this.tracker;
        // Cleared even when the view is gone, so the flag never stays set after this runs.
        viewTracker.pending = false;
        // The action runs only when the view is not null.
        Objects.onNotNull(viewTracker.getView(), new ViewTrackerAction(viewTracker, this.timestamp));
    }
}
