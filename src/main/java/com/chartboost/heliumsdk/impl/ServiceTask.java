/*
 * Runnable whose taskType picks one of two jobs on the component and argument fields. Type 0
 * computes a String under the argument's lock, stores it in that AtomicReference and notifies
 * waiters. Any other type sends a zzq through the zzdx in the zzjm's d field and logs if that
 * fails.
 */
package com.chartboost.heliumsdk.impl;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzdt;
import com.google.android.gms.measurement.internal.zzdu;
import com.google.android.gms.measurement.internal.zzdx;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.measurement.internal.zzhx;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zzq;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceTask implements Runnable {
    public final int taskType;
    public final MeasurementComponent component;
    public final Object argument;

    public ServiceTask(MeasurementComponent component, Object argument, int taskType) {
        this.taskType = taskType;
        this.component = component;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String value;
        switch (this.taskType) {
            case 0:
                // Here component must be a zzhx and argument an AtomicReference, or the casts
                // throw ClassCastException; holding the reference's monitor is required for
                // notify.
                synchronized ((AtomicReference) this.argument) {
                    // The finally block notifies even when the lookup throws, so a thread waiting
                    // on the reference is still woken.
                    try {
                        zzhx measurement = (zzhx) this.component;
                        zzag config = measurement.a.g;
                        String appId = measurement.a.m().i();
                        zzdt flag = zzdu.L;
                        // A null string from m().i() evaluates the flag zzdu.L with null instead
                        // of with the value config.c.c returns for it.
                        if (appId == null) {
                            value = (String) flag.a(null);
                        } else {
                            value = (String) flag.a(config.c.c(appId, flag.a));
                        }
                        ((AtomicReference) this.argument).set(value);
                    } finally {
                        ((AtomicReference) this.argument).notify();
                    }
                }
                return;
            default:
                // For every taskType other than 0, component must be a zzjm and argument a zzq.
                zzjm client = (zzjm) this.component;
                zzdx service = client.d;
                // With no zzdx in d, the message is logged and nothing is sent.
                if (service == null) {
                    zzeh logger = client.a.i;
                    zzfr.h(logger);
                    logger.f.a("Failed to send consent settings to service");
                    return;
                }
                try {
                    Preconditions.j((zzq) this.argument);
                    service.q0((zzq) this.argument);
                    client.o();
                    return;
                } catch (RemoteException e) {
                    zzeh logger = client.a.i;
                    zzfr.h(logger);
                    logger.f.b(e, "Failed to send consent settings to the service");
                    return;
                }
        }
    }
}
