/*
 * Base class that keeps the zzfr given to its constructor in the final field a.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.gms.measurement.internal.zzfr;

/**
 * A part of the measurement service; a is the service it belongs to.
 */
public abstract class MeasurementComponent {
    public final zzfr a;

    protected MeasurementComponent(zzfr service) {
        this.a = service;
    }
}
