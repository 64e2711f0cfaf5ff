// Stand-in for Google Play services (measurement); not the real SDK.
package com.google.android.gms.measurement.internal;

/** Consent settings sent to the service. */
public final class zzq {
}
