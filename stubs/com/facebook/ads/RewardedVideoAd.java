// Stand-in for Facebook's Audience Network SDK (com.facebook.ads), not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardedVideoAdListener listener;
    public boolean destroyed;

    public RewardedVideoAd(Context context, String placementId) {
        // context is ignored in this stub.
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        listener = config.listener;
        AdError.answerLoad(this, listener, config.bid);
    }

    // Plays the video to its end, then the viewer closes it.
    public void show() {
        // Returns void, where the SDK's show returns a boolean.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public static class RewardedVideoLoadAdConfig {
        RewardedVideoAdListener listener;
        String bid;
    }

    public static class RewardedVideoAdLoadConfigBuilder extends RewardedVideoLoadAdConfig {
        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder withFailOnCacheFailureEnabled(boolean enabled) {
            // enabled is ignored by this stub.
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder withAdExperience(AdExperienceType type) {
            // type is ignored by this stub.
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return this;
        }
    }
}
