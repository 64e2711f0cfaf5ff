// Stand-in for Google Play services (measurement); not the real SDK.
package com.google.android.gms.measurement.internal;

/** The measurement service: config g, logger i, scheduler j, app info m(). */
public final class zzfr {
    public final zzag g;
    public final zzeh i;
    public final zzfo j;
    private final AppInfo appInfo;

    public zzfr(zzag config, zzeh logger, zzfo scheduler, String appId) {
        this.g = config;
        this.i = logger;
        this.j = scheduler;
        this.appInfo = new AppInfo(appId);
    }

    public AppInfo m() {
        return appInfo;
    }

    /** Throws when the service has no such part. */
    public static void h(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class AppInfo {
        private final String appId;

        AppInfo(String appId) {
            this.appId = appId;
        }

        /** The app id, or null when there is none. */
        public String i() {
            return appId;
        }
    }
}
