// Stand-in for Google Play services (measurement); not the real SDK.
package com.google.android.gms.measurement.internal;

import com.chartboost.heliumsdk.impl.ScheduledEventTask;

/** Queued work of a ScheduledEventTask: logs its two timestamps to the owner's service log. */
public final class zzjw implements Runnable {
    public final ScheduledEventTask a;

    public zzjw(ScheduledEventTask task) {
        this.a = task;
    }

    @Override
    public void run() {
        zzeh logger = a.owner.b.a.i;
        zzfr.h(logger);
        logger.l.a("Scheduled event: " + a.firstTimestamp + ", " + a.secondTimestamp);
    }
}
