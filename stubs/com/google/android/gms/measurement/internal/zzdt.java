// Stand-in for Google Play services (measurement); not the real SDK.
package com.google.android.gms.measurement.internal;

/** A flag: name a, and a default used when no value is set. */
public final class zzdt {
    public final String a;
    private final Object defaultValue;

    public zzdt(String name, Object defaultValue) {
        this.a = name;
        this.defaultValue = defaultValue;
    }

    public Object a(Object value) {
        return value != null ? value : defaultValue;
    }
}
