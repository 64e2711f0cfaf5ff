// Stand-in for Facebook's Audience Network SDK (com.facebook.ads), not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    public boolean destroyed;

    public AdView(Context context, String placementId, String payload) {
        super(context);
        // The payload argument is ignored by this constructor; loadAd uses the bid set on the
        // config.
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        // Never fetches anything, unlike the SDK, which requests the ad over the network.
        AdError.answerLoad(this, config.listener, config.bid);
    }

    public void destroy() {
        // Only sets a flag here.
        destroyed = true;
    }

    public static class AdViewLoadConfig {
        AdListener listener;
        String bid;
    }

    public static class AdViewLoadConfigBuilder extends AdViewLoadConfig {
        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
