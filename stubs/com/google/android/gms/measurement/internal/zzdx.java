// Stand-in for Google Play services (measurement); not the real SDK.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

/** The bound measurement service. */
public interface zzdx {
    void q0(zzq settings) throws RemoteException;
}
