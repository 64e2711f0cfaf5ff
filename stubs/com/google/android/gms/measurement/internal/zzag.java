// Stand-in for Google Play services (measurement); not the real SDK.
package com.google.android.gms.measurement.internal;

import java.util.HashMap;
import java.util.Map;

/** Measurement config: c holds the flag values set per app. */
public final class zzag {
    public final Values c = new Values();

    public static final class Values {
        private final Map<String, String> values = new HashMap<>();

        public void put(String appId, String flagName, String value) {
            values.put(appId + '\n' + flagName, value);
        }

        /** The value set for the app, or null. */
        public String c(String appId, String flagName) {
            return values.get(appId + '\n' + flagName);
        }
    }
}
