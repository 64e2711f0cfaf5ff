/*
 * Checks that the factory's threads are named "fonts-androidx" and run their task at priority 10,
 * as Process reports it.
 */
package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;

import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontThreadFactoryTest {
    @Test
    public void threadIsNamedAndRunsAtBackgroundPriority() throws InterruptedException {
        // An array slot lets the lambda hand back the priority, and join makes that write visible
        // before the assert.
        int[] priority = {-1};
        Thread thread = new FontThreadFactory().newThread(() -> priority[0] = Process.getThreadPriority(Process.myTid()));
        assertEquals("fonts-androidx", thread.getName());
        thread.start();
        thread.join();
        assertEquals(10, priority[0]);
    }
}
