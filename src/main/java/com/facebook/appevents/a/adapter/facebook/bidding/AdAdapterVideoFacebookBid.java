/*
 * Runs a rewarded-video ad as a bid, then a load, then a show. bidQueryPrice asks the Facebook
 * bidding kit for a bid, using a bidder token, and reports its price. preload turns the kept bid
 * into a RewardedVideoAd loaded with the bid payload, and show plays that ad. The bid kept in
 * bidResponse is shared by preload, notifyWin and notifyLoss, so a price query must succeed before
 * preload can load anything. isHangUp is set by destructCallback and cleared when a query or
 * preload starts; while set, late SDK callbacks do nothing, and isQueryingPrice keeps only one
 * query in flight.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AdLog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdExperienceType;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.biddingkit.bidders.BidResponseCallback;
import com.facebook.biddingkit.bidders.BidderWithNotifier;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.facebook.biddingkit.gen.BidWithNotification;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

public class AdAdapterVideoFacebookBid extends AdAdapter implements IAdBidding {

    /**
     * Holds the id list from the Facebook platform adapter; it stays an empty string when init
     * finds no such adapter.
     */
    private String appId = "";
    private RewardedVideoAd rewardedVideoBid = null;
    /**
     * Set when the video completes and read on close to choose between a reward report and a plain
     * close; preload resets it before each load.
     */
    private boolean isAdRewardGot = false;
    /**
     * isQueryingPrice blocks a second bid request while one is pending; isHangUp, once set by
     * destructCallback, makes bid and load callbacks return without reporting.
     */
    private boolean isQueryingPrice = false, isHangUp = false;
    /**
     * Holds the last successful bid; it is null after a failed or empty response, and then preload
     * reports a load error.
     */
    private BidWithNotification bidResponse = null;
    private BidderWithNotifier bidderWithNotifier = null;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);

        // If no Facebook platform adapter is registered, appId stays "", so bidQueryPrice returns at once.
        AdPlatformAdapter platformAdapter = AdUtils.getAdPlatformAdapter(AdPlatform.Facebook.getPlatform());
        if (null == platformAdapter) {
            return;
        }
        appId = platformAdapter.getIdList();
    }

    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        if (appId.equals("")) {
            return;
        }
        if (isQueryingPrice) {
            return;
        }
        AdLog.log("onSdkAdBidStartRequestPrice_adapterKey:" + this.adapterKey);

        // The flag is set before the request goes out, so a call made while waiting returns early;
        // both result callbacks clear it again.
        isQueryingPrice = true;
        if (null != bidderWithNotifier) {
            bidderWithNotifier = null;
        }
        // A new bidder is built for every query from the id list, this adapter's adId and a fresh
        // bidder token taken from the activity's base context.
        bidderWithNotifier = new FacebookBidder.Builder(appId, adId, FacebookAdBidFormat.REWARDED_VIDEO, BidderTokenProvider.getBidderToken(this.activity.getBaseContext())).setTestMode(false).buildWithNotifier();

        bidderWithNotifier.retrieveBidWithNotificationCompleted(new BidResponseCallback() {

            @Override
            public void handleBidResponse(BidWithNotification bidResponse) {
                // After destructCallback the result is dropped, and isQueryingPrice keeps the
                // value destructCallback gave it.
                if (isHangUp) {
                    return;
                }
                if (null != bidResponse) {
                    bidResponse.getPrice();
                    bidResponse.getCurrency();
                    // The bid is stored before the price is reported, so it is already in place
                    // for whatever the price report sets off.
                    AdAdapterVideoFacebookBid.this.bidResponse = bidResponse;
                    float cpm = (float) bidResponse.getPrice() / 100.f; // 价格除以100后上报
                    OnSdkPriceReady(cpm);
                    // Besides the plain price, an encrypted CPM taken from the same bid by the
                    // Facebook banner bid helper is reported.
                    String encryptCPM = AdAdapterFacebookBid.getEncryptedCPMFromBid(bidResponse);
                    OnSdkFacebookGotEncryptCPM(encryptCPM);
                } else {
                    AdAdapterVideoFacebookBid.this.bidResponse = null;
                    OnSdkPriceError("query price error null response");
                }
                isQueryingPrice = false;
            }

            @Override
            public void handleBidResponseFailure(String reason) {
                if (isHangUp) {
                    return;
                }
                bidResponse = null;
                OnSdkPriceError(reason);
                isQueryingPrice = false;
            }
        });
    }

    @Override
    public void notifyLoss(final float winnerCpm) {
        // The field is copied to a local, so the thread keeps this bid even if a later query
        // replaces or clears bidResponse; with no bid, nothing is sent.
        final BidWithNotification bid = bidResponse;
        if (null != bid) {
            // The notice runs on a new thread, so this method returns without waiting for it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bid.notifyLoss();
                }
            }).start();
        }
    }

    @Override
    public void notifyWin(final float myCpm) {
        final BidWithNotification bid = bidResponse;
        if (null != bid) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bid.notifyWin();
                }
            }).start();
        }
    }

    @Override
    public void destructCallback() {
        AdLog.log("Facebook Video Bid : " + adId + " : Destruct Callback");
        // Marks results of the current query and load as stale and lets a new query start at once.
        isHangUp = true;
        isQueryingPrice = false;
    }

    @Override
    public void preload() {
        isHangUp = false;

        // With no stored bid there is nothing to load, so a load error that is not a no-fill is
        // reported.
        if (null == bidResponse) {
            onSdkAdLoadError(false, "没有请求好的价格数据");
            return;
        }

        // Any earlier video is destroyed before a new one takes its place.
        freeAd();

        // 预加载广告
        rewardedVideoBid = new RewardedVideoAd(this.activity, bidResponse.getPlacementId());
        RewardedVideoAd.RewardedVideoAdLoadConfigBuilder configBuilder = rewardedVideoBid.buildLoadAdConfig()
                .withAdListener(new RewardedVideoAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {

                        if (isHangUp) {
                            return;
                        }

                        onSdkAdLoaded();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        onSdkAdClicked();
                        onPauseGameByAd();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        onPauseGameByAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        if (isHangUp) {
                            return;
                        }
                        // Only the SDK's no-fill code counts as no fill; code and message are
                        // joined as 【code】message, for example 【1001】 followed by the SDK's text.
                        final boolean isNoFill = adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE;
                        String errorMessage = "【" + adError.getErrorCode() + "】" + adError.getErrorMessage();
                        onSdkAdLoadError(isNoFill, errorMessage);
                    }

                    @Override
                    public void onRewardedVideoClosed() {
                        // The reward report takes the place of the close report when the video
                        // completed; the ad is then destroyed, so another show needs a new
                        // preload.
                        if (isAdRewardGot) {
                            onSdkVideoAdRewardGot();
                        } else {
                            onSdkAdClosed();
                        }
                        freeAd();
                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                        isAdRewardGot = true;
                    }

                });
        // The bid payload binds this load to the bid. The load fails if caching fails, and it uses
        // the rewarded-interstitial experience type.
        RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig = configBuilder.withBid(bidResponse.getPayload())
                .withFailOnCacheFailureEnabled(true)
                .withAdExperience(AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL)
                .build();

        // Reset before loading, so a reward from an earlier video does not carry over.
        isAdRewardGot = false;

        rewardedVideoBid.loadAd(loadAdConfig);
        onSdkAdStartLoading();
    }

    @Override
    public void onDestroy() {
        freeAd();
        super.onDestroy();
    }

    @Override
    public void show() {
        onSdkAdShowing();
        // rewardedVideoBid must have been set by preload and not freed by a close or onDestroy;
        // showing is reported before the SDK call.
        rewardedVideoBid.show();
    }

    private void freeAd() {
        if (rewardedVideoBid != null) {
            rewardedVideoBid.destroy();
            rewardedVideoBid = null;
        }
    }
}
