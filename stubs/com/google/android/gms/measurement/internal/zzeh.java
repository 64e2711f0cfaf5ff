// Stand-in for Google Play services (measurement); not the real SDK.
package com.google.android.gms.measurement.internal;

import android.util.Log;

/** The logger: f is its error channel, l its verbose one. */
public final class zzeh {
    public final Channel f = new Channel(Log.ERROR);
    public final Channel l = new Channel(Log.VERBOSE);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void a(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void b(Object value, String message) {
            Log.println(priority, "Measurement", message + ": " + value);
        }
    }
}
