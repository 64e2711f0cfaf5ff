/*
 * Checks ViewUpdateTask.run on a ViewTracker whose view is either still referenced or gone:
 * pending must end false in both cases, but updatedAt takes the task's time, 42, only while the
 * view is still there.
 */
package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUpdateTaskTest {
    @Test
    public void runClearsPendingAndUpdatesWhileTheViewExists() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewTracker tracker = new ViewTracker(view);
        tracker.pending = true;
        new ViewUpdateTask(tracker, 42L).run();
        assertFalse(tracker.pending);
        assertEquals(42L, tracker.updatedAt);
    }

    @Test
    public void runOnlyClearsPendingOnceTheViewIsGone() {
        ViewTracker tracker = new ViewTracker(new View(RuntimeEnvironment.getApplication()));
        // Clearing viewReference leaves the tracker without its view, so run has to take the
        // view-gone path.
        tracker.viewReference.clear();
        tracker.pending = true;
        new ViewUpdateTask(tracker, 42L).run();
        assertFalse(tracker.pending);
        // 0 is the field's default value, so this shows that run never wrote updatedAt.
        assertEquals(0L, tracker.updatedAt);
    }
}
