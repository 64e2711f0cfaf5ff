// Stand-in for Facebook's Audience Network SDK (com.facebook.ads), not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    public boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        // context is ignored in this stub.
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public InterstitialLoadAdConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadAdConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        AdError.answerLoad(this, listener, config.bid);
    }

    // Plays the ad to its end, then the viewer closes it.
    public void show() {
        // Returns void and checks nothing, where the SDK's show returns a boolean.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        });
    }

    public void destroy() {
        // Only sets a flag here.
        destroyed = true;
    }

    public static class InterstitialLoadAdConfig {
        InterstitialAdListener listener;
        String bid;
    }

    public static class InterstitialLoadAdConfigBuilder extends InterstitialLoadAdConfig {
        public InterstitialLoadAdConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
