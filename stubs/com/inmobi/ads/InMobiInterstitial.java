// Stand-in for InMobi's ad SDK (com.inmobi), not the real SDK.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;

public class InMobiInterstitial {
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private AdMetaInfo loaded;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    // Loads the set bid, answered later; no bid set is no fill.
    public void load() {
        Double bid = InMobiSdk.bid;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bid == null) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus("No fill for placement " + placementId, "NO_FILL"));
            } else {
                loaded = new AdMetaInfo(bid);
                listener.onAdLoadSucceeded(this, loaded);
            }
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    // Plays the ad to its end, rewards the viewer, who then closes it.
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdDisplayed(this, loaded);
            // Fires for every placement with an empty reward map, unlike the real SDK, which
            // rewards only rewarded ads.
            listener.onRewardsUnlocked(this, new HashMap<>());
            listener.onAdDismissed(this);
        });
    }
}
