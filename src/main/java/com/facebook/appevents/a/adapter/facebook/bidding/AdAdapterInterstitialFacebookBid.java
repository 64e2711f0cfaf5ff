/*
 * Wraps one bidding interstitial slot. bidQueryPrice gets an interstitial bid from a new bidder,
 * stores it, and reports both its price and its encrypted CPM. preload builds an InterstitialAd
 * from the stored bid and loads it, and show displays it. destructCallback sets isHangUp, which
 * stops the guarded SDK callbacks from acting. isQueryingPrice allows only one price query at a
 * time.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AdLog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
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

/**
 * 定义插屏类型的Facebook广告适配器
 */
public class AdAdapterInterstitialFacebookBid extends AdAdapter implements IAdBidding {
    // app id
    private String appId = "";

    // 询问中标志
    private boolean isQueryingPrice = false;

    /**
     * Last successful bid. It is null until a query succeeds and is reset to null on every failed
     * query; preload refuses to start without it.
     */
    private BidWithNotification bidResponse = null;

    // 广告对象
    private InterstitialAd interstitialBid = null;

    // 销毁标志
    private boolean isHangUp = false;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);

        // 获取配置文件中的配置
        AdPlatformAdapter adPlatformAdapter = AdUtils.getAdPlatformAdapter(AdPlatform.Facebook.getPlatform());
        // Leaves appId empty, so bidQueryPrice later returns without any price callback.
        if(adPlatformAdapter == null){
            return;
        }

        appId = adPlatformAdapter.getIdList();
    }

    @Override
    public void onDestroy() {
        // Destroys the interstitial before the base teardown.
        freeAd();
        super.onDestroy();
    }

    @Override
    public void destructCallback() {
        // Log
        AdLog.log("Facebook Interstitial Bid : " + adId + " : Destruct Callback");
        // Later bid and load callbacks return at once. Clearing isQueryingPrice lets a new
        // bidQueryPrice start even if the abandoned query never answers.
        isHangUp = true;
        isQueryingPrice = false;
    }

    /**
     * 开始加载广告
     */
    @Override
    public void preload() {
        // Clears a previous hang-up so that this load's callbacks are handled.
        isHangUp = false;
        // 如果没有准备好该次广告，发送异常
        if (bidResponse == null) {
            String info = "没有请求好的价格数据";
            // Reports the error with false, not as a no-fill, and never calls onSdkAdStartLoading.
            onSdkAdLoadError(false, info);
            return;
        }

        // 释放上一次的广告
        freeAd();

        // 开始加载插屏
        InterstitialAd interstitialAd = new InterstitialAd(activity, bidResponse.getPlacementId());
        // Stored before loading starts, so show and freeAd see this ad at once.
        interstitialBid = interstitialAd;
        // onSdkAdStartLoading is called only after loadAd has been started with this config.
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                onPauseGameByAd();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // 关闭广告
                freeAd();
                // The ad is destroyed on dismissal, so another show without a new preload reports
                // closed at once.
                onSdkAdClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // block when isHangUp
                if (isHangUp)
                    return;

                // 广告失败
                boolean ret = adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE;
                // ret is true only for the SDK's no-fill code; the text looks like "【1001】No
                // fill".
                String info = "【" + adError.getErrorCode() + "】" + adError.getErrorMessage();
                // 失败
                onSdkAdLoadError(ret, info);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // block when isHangUp
                if (isHangUp)
                    return;

                // 加载成功回调
                onSdkAdLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // 点击广告回调
                onSdkAdClicked();
                // Click callbacks skip the isHangUp check.
                onPauseGameByAd();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                ad.getPlacementId();
            }
        }).withBid(bidResponse.getPayload()).build();

        // 开始加载广告
        interstitialAd.loadAd(loadAdConfig);
        // 回调开始加载广告
        onSdkAdStartLoading();
    }

    @Override
    public void show() {
        // 展示广告
        if (interstitialBid != null) {
            // 回调广告展示
            onSdkAdShowing();
            // onSdkAdShowing fires before the SDK show call.
            interstitialBid.show();
        } else {
            // With no ad object, this reports closed right away.
            onSdkAdClosed();
        }
    }

    @Override
    public void showWithAlpha(float alpha) {
        // The alpha value is ignored.
        show();
    }

    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        // check app id
        if (appId.equals("")) {
            // Returns with no price callback when no app id is set.
            return;
        }

        if (isQueryingPrice) {
            // A call made while a query is in flight is dropped, not queued.
            return;
        }

        // Log
        AdLog.log("onSdkAdBidStartRequestPrice_adapterKey:" + adapterKey);
        isQueryingPrice = true;
        // A new bidder is built for each query and kept only in this local variable.
        BidderWithNotifier bidder = new FacebookBidder.Builder(appId, adId, FacebookAdBidFormat.INTERSTITIAL, BidderTokenProvider.getBidderToken(activity.getBaseContext()))
                .setTestMode(false)
                .buildWithNotifier();
        bidder.retrieveBidWithNotificationCompleted(new BidResponseCallback() {
            @Override
            public void handleBidResponse(BidWithNotification bidWithNotification) {
                // block when isHangUp
                if (isHangUp)
                    return;

                // bid price
                if (bidWithNotification != null) {
                    bidWithNotification.getPrice();
                    bidWithNotification.getCurrency();
                    // Kept for preload and for notifyWin/notifyLoss. The price passed on is
                    // getPrice divided by 100, so 150 reports 1.5.
                    bidResponse = bidWithNotification;
                    // price
                    OnSdkPriceReady((float) bidWithNotification.getPrice() / 100.0f);

                    // Gets an empty string when the payload has no readable "encrypted_cpm" field.
                    String encryptCPM = AdAdapterFacebookBid.getEncryptedCPMFromBid(bidWithNotification);
                    OnSdkFacebookGotEncryptCPM(encryptCPM);
                } else {
                    bidResponse = null;
                    // on error
                    OnSdkPriceError("query price error null response");
                }

                // Cleared only after the price callbacks return, so a query started from inside
                // them is still rejected.
                isQueryingPrice = false;
            }

            @Override
            public void handleBidResponseFailure(String s) {
                // block when isHangUp
                if (isHangUp)
                    return;

                // Dropping the earlier bid makes a following preload report a load error instead
                // of loading an old bid.
                bidResponse = null;
                // on error
                OnSdkPriceError(s);
                isQueryingPrice = false;
            }
        });
    }

    @Override
    public void notifyLoss(float price) {
        // Sent on a new thread. bidResponse is read when this method is called.
        final BidWithNotification bid = bidResponse;
        // With no stored bid, nothing is sent.
        if (null != bid) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bid.notifyLoss();
                }
            }).start();
        }
    }

    @Override
    public void notifyWin(float price) {
        // Reads bidResponse when called and sends the win notice on a new thread; nothing is sent
        // without a bid.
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

    /**
     * 广告释放
     */
    private void freeAd() {
        // Destroys the ad and nulls it, so show then takes its closed branch.
        if (interstitialBid != null) {
            // 销毁广告
            interstitialBid.destroy();
            interstitialBid = null;
        }
    }
}
