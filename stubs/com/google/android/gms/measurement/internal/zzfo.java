// Stand-in for Google Play services (measurement); not the real SDK.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The scheduler: queued work runs in order on one worker thread. */
public final class zzfo {
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Measurement Worker");
        t.setDaemon(true);
        return t;
    });

    public void l(Runnable runnable) {
        worker.execute(runnable);
    }
}
