// Stand-in for InMobi's ad SDK (com.inmobi), not the real SDK.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;

public class InMobiBanner extends View {
    private final long placementId;
    private BannerAdEventListener listener;
    public boolean destroyed;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    /**
     * Ignores both sizes, unlike the real InMobi banner, which applies them.
     */
    public void setBannerSize(int width, int height) {
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    // Loads the set bid, answered later; no bid set is no fill.
    public void load() {
        Double bid = InMobiSdk.bid;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bid == null) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus("No fill for placement " + placementId, "NO_FILL"));
            } else {
                listener.onAdLoadSucceeded(this, new AdMetaInfo(bid));
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
