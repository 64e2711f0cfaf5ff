// Stand-in for Facebook's bidding kit (com.facebook.biddingkit), not the real SDK.
package com.facebook.biddingkit.bidders;

import com.facebook.biddingkit.gen.BidWithNotification;

public interface BidResponseCallback {
    void handleBidResponse(BidWithNotification bid);

    void handleBidResponseFailure(String error);
}
