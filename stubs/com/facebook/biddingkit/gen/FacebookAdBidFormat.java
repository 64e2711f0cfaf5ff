// Stand-in for Facebook's bidding kit (com.facebook.biddingkit), not the real SDK.
package com.facebook.biddingkit.gen;

public enum FacebookAdBidFormat {
    BANNER_320_50, INTERSTITIAL, REWARDED_VIDEO
}
