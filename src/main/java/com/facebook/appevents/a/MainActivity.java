/*
 * Runs ad bidding through the listener callbacks. onCreate pairs a Facebook and an InMobi adapter
 * for each format as rivals and asks all six for a price. Every answer, price or error, goes to
 * answered, which keeps it in prices. Once both sides of a pair have answered, it notifies the
 * winner and the loser and preloads the winner. onSdkAdLoaded then shows the loaded ad, and
 * onDestroy releases every adapter.
 */
package com.facebook.appevents.a;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.chartboost.heliumsdk.impl.AdLog;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.adapter.IAdAdapterListener;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterBannerFacebookBid;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterFacebookBid;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterInterstitialFacebookBid;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterVideoFacebookBid;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterBannerInmobiBid;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterInmobiBid;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterInterstitialInmobiBid;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterVideoInmobiBid;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdPlatform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's start: sets up both ad platforms, then runs one bid round per ad format between the
 * Facebook and the InMobi adapter, and shows the winner's ad.
 */
public class MainActivity extends Activity implements IAdAdapterListener {
    static final String FACEBOOK_APP_ID = "100200300400500";
    static final String INMOBI_ACCOUNT_ID = "4028cb8b2c3a0b45012c406824e800ba";
    /**
     * Format codes passed to init; they also end the Facebook adapter key, for example
     * "facebook_bid_2" for interstitials.
     */
    static final int AD_TYPE_BANNER = 1, AD_TYPE_INTERSTITIAL = 2, AD_TYPE_VIDEO = 3;

    private final List<AdAdapter> adapters = new ArrayList<>();
    // Each bidder's rival in its format's round, until the round is settled.
    private final Map<AdAdapter, AdAdapter> rivals = new HashMap<>();
    // Each bidder's answer: its price, or NaN for an error.
    private final Map<AdAdapter, Float> prices = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));

        // Platform adapters first: the ad adapters read their ids in init.
        new AdAdapterFacebookBid().init(this, AdPlatform.Facebook.getPlatform(), FACEBOOK_APP_ID);
        new AdAdapterInmobiBid().init(this, AdPlatform.Inmobi.getPlatform(), INMOBI_ACCOUNT_ID);

        // Each pair gets a Facebook placement made of the app id plus a per-format suffix, and a
        // numeric InMobi key.
        pair(new AdAdapterBannerFacebookBid(), FACEBOOK_APP_ID + "_1001", new AdAdapterBannerInmobiBid(), "1600000001", AD_TYPE_BANNER);
        pair(new AdAdapterInterstitialFacebookBid(), FACEBOOK_APP_ID + "_1002", new AdAdapterInterstitialInmobiBid(), "1600000002", AD_TYPE_INTERSTITIAL);
        pair(new AdAdapterVideoFacebookBid(), FACEBOOK_APP_ID + "_1003", new AdAdapterVideoInmobiBid(), "1600000003", AD_TYPE_VIDEO);

        // Queries start only once every pair has its listener and rival, so even an answer given
        // during bidQueryPrice finds both.
        for (AdAdapter adapter : adapters) {
            ((IAdBidding) adapter).bidQueryPrice();
        }
    }

    // Facebook adapters take the placement as adId, InMobi ones as a numeric adapterKey.
    private void pair(AdAdapter facebook, String facebookPlacement, AdAdapter inmobi, String inmobiPlacement, int adType) {
        // The Facebook key is built from the format, for example "facebook_bid_1" for the banner.
        facebook.init(this, "facebook_bid_" + adType, facebookPlacement, adType);
        inmobi.init(this, inmobiPlacement, inmobiPlacement, adType);
        for (AdAdapter adapter : new AdAdapter[]{facebook, inmobi}) {
            // Set before any query, since every AdAdapter callback goes through the listener.
            adapter.setListener(this);
            adapters.add(adapter);
        }
        // Stored both ways so that whichever side answers second finds its rival.
        rivals.put(facebook, inmobi);
        rivals.put(inmobi, facebook);
    }

    private void answered(AdAdapter adapter, float price) {
        prices.put(adapter, price);
        AdAdapter rival = rivals.get(adapter);
        // This is the pair's first answer, so it waits for the rival. After settling, rivals has
        // no entry, so a late or repeated answer only overwrites prices.
        if (rival == null || !prices.containsKey(rival)) {
            return;
        }
        // Removing both entries makes each round settle exactly once.
        rivals.remove(adapter);
        rivals.remove(rival);
        float rivalPrice = prices.get(rival);
        // Both sides failed, so nobody is notified or preloaded.
        if (Float.isNaN(price) && Float.isNaN(rivalPrice)) {
            log(adapter, "no bid in this format");
            return;
        }
        // NaN fails every comparison, so a failed side loses to any price: price NaN with
        // rivalPrice 2.0 makes rival win. Equal prices go to adapter, the side that answered
        // second.
        AdAdapter winner = Float.isNaN(rivalPrice) || price >= rivalPrice ? adapter : rival;
        AdAdapter loser = winner == adapter ? rival : adapter;
        // Read back from prices so that it is the winner's own price, whichever side answered
        // last.
        float winPrice = prices.get(winner);
        log(winner, "wins at " + winPrice + ", " + name(loser) + " loses");
        ((IAdBidding) winner).notifyWin(winPrice);
        ((IAdBidding) loser).notifyLoss(winPrice);
        // A winning banner uses preloadCacheAd; any other format uses plain preload.
        if (winner instanceof AdAdapterBanner) {
            ((AdAdapterBanner) winner).preloadCacheAd();
        } else {
            winner.preload();
        }
    }

    private static String name(AdAdapter adapter) {
        return adapter.getClass().getSimpleName();
    }

    private static void log(AdAdapter adapter, String what) {
        AdLog.log(name(adapter) + " : " + what);
    }

    @Override
    public void OnSdkPriceReady(AdAdapter adapter, float cpm) {
        log(adapter, "OnSdkPriceReady " + cpm);
        // Any float counts as a bid, 0 included; answered reads only NaN as an error.
        answered(adapter, cpm);
    }

    @Override
    public void OnSdkPriceError(AdAdapter adapter, String error) {
        log(adapter, "OnSdkPriceError " + error);
        // NaN marks the error in prices, so a failure still counts as this side's answer and lets
        // the round settle.
        answered(adapter, Float.NaN);
    }

    @Override
    public void OnSdkFacebookGotEncryptCPM(AdAdapter adapter, String encryptCPM) {
        log(adapter, "OnSdkFacebookGotEncryptCPM " + encryptCPM);
    }

    @Override
    public void onSdkAdStartLoading(AdAdapter adapter) {
        log(adapter, "onSdkAdStartLoading");
    }

    @Override
    public void onSdkAdLoaded(AdAdapter adapter) {
        log(adapter, "onSdkAdLoaded");
        // The ad is shown as soon as it loads: a banner gets swap and then showCurrentAd, any
        // other format gets show.
        if (adapter instanceof AdAdapterBanner) {
            ((AdAdapterBanner) adapter).swap();
            ((AdAdapterBanner) adapter).showCurrentAd();
        } else {
            adapter.show();
        }
    }

    @Override
    public void onSdkAdLoadError(AdAdapter adapter, boolean retry, String info) {
        log(adapter, "onSdkAdLoadError retry=" + retry + " " + info);
    }

    @Override
    public void onSdkAdShowing(AdAdapter adapter) {
        log(adapter, "onSdkAdShowing");
    }

    @Override
    public void onSdkAdClosed(AdAdapter adapter) {
        log(adapter, "onSdkAdClosed");
    }

    @Override
    public void onSdkAdClicked(AdAdapter adapter) {
        log(adapter, "onSdkAdClicked");
    }

    @Override
    public void onPauseGameByAd(AdAdapter adapter) {
        log(adapter, "onPauseGameByAd");
    }

    @Override
    public void onSdkVideoAdRewardGot(AdAdapter adapter) {
        log(adapter, "onSdkVideoAdRewardGot");
    }

    @Override
    protected void onDestroy() {
        // Each adapter's destructCallback runs before its onDestroy; AdAdapterBanner's onDestroy
        // also takes its layout out of the activity.
        for (AdAdapter adapter : adapters) {
            ((IAdBidding) adapter).destructCallback();
            adapter.onDestroy();
        }
        super.onDestroy();
    }
}
