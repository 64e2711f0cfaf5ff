/*
 * Each platform's int id is the key AdUtils stores its adapter under: Facebook is 1, InMobi is 2.
 */
package com.facebook.appevents.a.cfg;

/**
 * The ad platforms, each with its id.
 */
public enum AdPlatform {
    Facebook(1),
    Inmobi(2);

    private final int platform;

    AdPlatform(int platform) {
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }
}
