/*
 * Consumer that stamps its ViewTracker with a time fixed when the action was created.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ViewTrackerAction implements Consumer<View> {
    public final ViewTracker tracker;
    public final long timestamp;

    public ViewTrackerAction(ViewTracker tracker, long timestamp) {
        this.tracker = tracker;
        this.timestamp = timestamp;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(View view) {
        // Each call writes the same value; when several actions share one tracker, the last one
        // run wins.
        this.tracker.updatedAt = this.timestamp;
    }
}
