// Stand-in for Facebook's bidding kit (com.facebook.biddingkit), not the real SDK.
package com.facebook.biddingkit.gen;

import org.json.JSONException;
import org.json.JSONObject;

public class BidWithNotification {
    private final String placementId;
    private final String payload;
    // Record that the win or loss was notified.
    public volatile boolean won, lost;

    public BidWithNotification(String placementId, String payload) {
        this.placementId = placementId;
        this.payload = payload;
    }

    // The payload's "price", in cents.
    public double getPrice() {
        try {
            return new JSONObject(payload).getDouble("price");
        } catch (JSONException e) {
            return 0;
        }
    }

    public String getCurrency() {
        return "USD";
    }

    public String getPayload() {
        return payload;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void notifyWin() {
        // Only sets a flag; the SDK sends the win notification out.
        won = true;
    }

    public void notifyLoss() {
        lost = true;
    }
}
