/*
 * Runnable that keeps an owner and two long timestamps. When run, it takes the zzfo at
 * owner.b.a.j, passes it to zzfr.h, then calls its l method with a new zzjw wrapping this task.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.gms.measurement.internal.zzfo;
import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.measurement.internal.zzjw;

public final class ScheduledEventTask implements Runnable {
    public final ScheduledEventOwner owner;
    public final long firstTimestamp;
    public final long secondTimestamp;

    public ScheduledEventTask(ScheduledEventOwner owner, long firstTimestamp, long secondTimestamp) {
        this.owner = owner;
        this.firstTimestamp = firstTimestamp;
        this.secondTimestamp = secondTimestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zzfo scheduler = this.owner.b.a.j;
        zzfr.h(scheduler);
        scheduler.l(new zzjw(this));
    }
}
