/*
 * Under the key "parentsExtraHolder", zzb closes the DataHolder nested in a holder's Bundle and
 * removes that entry; zzbd returns the same key.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.metadata.internal.zzg;

public final class ParentsExtraHolderHandler implements zzg {
    @Override // com.google.android.gms.drive.metadata.internal.zzg
    public final void zzb(DataHolder dataHolder) {
        Bundle bundle = dataHolder.g;
        if (bundle != null) {
            // Locking the outer holder keeps lookup, close and removal together against other code
            // locking it; removing the key means a repeat call finds nothing to close.
            synchronized (dataHolder) {
                DataHolder parentsHolder = bundle.getParcelable("parentsExtraHolder");
                if (parentsHolder != null) {
                    parentsHolder.close();
                    bundle.remove("parentsExtraHolder");
                }
            }
        }
    }

    @Override // com.google.android.gms.drive.metadata.internal.zzg
    public final String zzbd() {
        return "parentsExtraHolder";
    }
}
