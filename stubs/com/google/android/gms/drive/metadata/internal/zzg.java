// Stand-in for Google Play services (drive); not the real SDK.
package com.google.android.gms.drive.metadata.internal;

import com.google.android.gms.common.data.DataHolder;

/** Handles an extra kept in a DataHolder's metadata under the key zzbd(). */
public interface zzg {
    void zzb(DataHolder dataHolder);

    String zzbd();
}
