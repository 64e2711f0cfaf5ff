// Stand-in for Google Play services (common); not the real SDK.
package com.google.android.gms.common.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A data holder: g is its metadata, or null. Kept in Bundles; never parceled here. */
public final class DataHolder implements Parcelable {
    public final Bundle g;
    /** How often close() was called. */
    public int closeCount;

    public DataHolder(Bundle metadata) {
        this.g = metadata;
    }

    public void close() {
        // Only counts calls; the real DataHolder.close() releases its cursor windows.
        closeCount++;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(g);
    }
}
