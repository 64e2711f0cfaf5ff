/*
 * MainActivity queries every adapter once, then calls notifyWin and notifyLoss once for each
 * settled pair.
 */
package com.facebook.appevents.a.bidding;

/**
 * An ad adapter that takes part in a bid round: it answers bidQueryPrice() through
 * OnSdkPriceReady or OnSdkPriceError, then learns whether it won.
 */
public interface IAdBidding {
    void bidQueryPrice();

    void notifyWin(float myCpm);

    /**
     * MainActivity passes the winner's price here.
     */
    void notifyLoss(float winnerCpm);

    // Drops the answers still on their way.
    void destructCallback();
}
