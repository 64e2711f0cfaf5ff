// Stand-in for Google Play services (measurement); not the real SDK.
package com.google.android.gms.measurement.internal;

/** Flags. */
public final class zzdu {
    public static final zzdt L = new zzdt("measurement.string_flag", "none");
}
