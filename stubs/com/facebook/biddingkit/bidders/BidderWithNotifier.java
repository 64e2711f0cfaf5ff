// Stand-in for Facebook's bidding kit (com.facebook.biddingkit), not the real SDK.
package com.facebook.biddingkit.bidders;

public interface BidderWithNotifier {
    void retrieveBidWithNotificationCompleted(BidResponseCallback callback);
}
