// Stand-in for Google Play services (measurement); not the real SDK.
package com.google.android.gms.measurement.internal;

import android.os.SystemClock;

import com.chartboost.heliumsdk.impl.MeasurementComponent;

/** Client of the bound service d (null when none is bound). */
public final class zzjm extends MeasurementComponent {
    public zzdx d;
    /** elapsedRealtime of the last use of d; 0 before any. */
    public long lastUsed;

    public zzjm(zzfr service) {
        super(service);
    }

    public void o() {
        lastUsed = SystemClock.elapsedRealtime();
    }
}
