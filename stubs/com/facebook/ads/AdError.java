// Stand-in for Facebook's Audience Network SDK (com.facebook.ads), not the real SDK.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import com.facebook.biddingkit.facebook.bidder.FacebookBidder;

public class AdError {
    public static final int NO_FILL_ERROR_CODE = 1001;

    private final int code;
    private final String message;

    /**
     * Package-private in this stub; the SDK's AdError constructor is public.
     */
    AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    // A load answers, posted, loaded for a payload that a bid answered with, else no fill.
    static void answerLoad(Ad ad, AdListener listener, String payload) {
        boolean fill = FacebookBidder.answeredPayloads.contains(payload);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                listener.onAdLoaded(ad);
            } else {
                listener.onError(ad, new AdError(NO_FILL_ERROR_CODE, "No fill"));
            }
        });
    }
}
