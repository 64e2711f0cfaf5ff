// Stand-in for Google Play services (measurement); not the real SDK.
package com.google.android.gms.measurement.internal;

import com.chartboost.heliumsdk.impl.MeasurementComponent;

public final class zzhx extends MeasurementComponent {
    public zzhx(zzfr service) {
        super(service);
    }
}
