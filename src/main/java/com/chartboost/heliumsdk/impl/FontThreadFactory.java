/*
 * Thread factory that names every thread "fonts-androidx" and drops each thread to background
 * priority once it starts running.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
    public final String threadName = "fonts-androidx";
    public final int priority = Process.THREAD_PRIORITY_BACKGROUND;

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable, this.threadName, this.priority);
    }

    public static final class PriorityThread extends Thread {
        public final int priority;

        public PriorityThread(Runnable runnable, String name, int priority) {
            super(runnable, name);
            this.priority = priority;
        }

        @Override // java.lang.Thread, java.lang.Runnable
        public final void run() {
            // Process.setThreadPriority with one argument changes the calling thread, so it must
            // run here on the new thread, not in the constructor on the creating thread.
            Process.setThreadPriority(this.priority);
            super.run();
        }
    }
}
