// Stand-in for Facebook's bidding kit (com.facebook.biddingkit), not the real SDK.
package com.facebook.biddingkit.facebook.bidder;

import android.os.Handler;
import android.os.Looper;

import com.facebook.biddingkit.bidders.BidderWithNotifier;
import com.facebook.biddingkit.gen.BidWithNotification;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

import java.util.HashSet;
import java.util.Set;

public class FacebookBidder {
    // What the network answers: the bid's JSON payload ("price" in cents); null = no fill.
    public static String bidPayload;
    // The payloads bids answered with; only these load.
    public static final Set<String> answeredPayloads = new HashSet<>();

    public static class Builder {
        private final String placementId;

        /**
         * appId, format and bidderToken are ignored; only the placement id reaches the answer.
         */
        public Builder(String appId, String placementId, FacebookAdBidFormat format, String bidderToken) {
            this.placementId = placementId;
        }

        public Builder setTestMode(boolean testMode) {
            // testMode is ignored here.
            return this;
        }

        public BidderWithNotifier buildWithNotifier() {
            // Answers from the static field rather than from a network auction as the SDK does.
            return callback -> {
                String payload = bidPayload;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (payload == null) {
                        callback.handleBidResponseFailure("No fill for placement " + placementId);
                    } else {
                        answeredPayloads.add(payload);
                        callback.handleBidResponse(new BidWithNotification(placementId, payload));
                    }
                });
            };
        }
    }
}
