/*
 * Wraps one bidding banner slot around the Facebook ad and bidding SDKs. bidQueryPrice asks a new
 * bidder for a 320x50 banner price and stores the returned bid. preloadCacheAd turns that bid into
 * an AdView held in oldAdView. swap moves the loaded view into curAdView, and showCurrentAd places
 * curAdView in the layout. destructCallback sets isHangUp, which stops the guarded SDK callbacks
 * from acting; isQueryingPrice allows only one price query at a time. notifyWin and notifyLoss
 * report the auction result for the stored bid.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.chartboost.heliumsdk.impl.AdLog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.biddingkit.bidders.BidResponseCallback;
import com.facebook.biddingkit.bidders.BidderWithNotifier;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.facebook.biddingkit.gen.BidWithNotification;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

/**
 * 定义横幅类广告适配器（带Bidding）
 */
public class AdAdapterBannerFacebookBid extends AdAdapterBanner implements IAdBidding {
    // 询问中标志
    private boolean isQueryingPrice = false;

    // 出价
    private BidWithNotification bidResponse = null;
    /**
     * Rebuilt by each bidQueryPrice call that gets past the app id and in-flight checks; its
     * result reaches bidResponse only through the callback.
     */
    private BidderWithNotifier bidderWithNotifier = null;

    // app id
    private String appId = "";

    // adView
    private AdView curAdView = null;
    /**
     * Holds the view that preloadCacheAd is loading; curAdView holds the view that showCurrentAd
     * adds to the layout, and swap moves the first into the second.
     */
    private AdView oldAdView = null;

    // 销毁标志
    private boolean isHangUp = false;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        this.activity = activity;
        this.adapterKey = adapterKey;
        this.adId = adId;
        this.adType = adType;

        // Log
        AdLog.log("Facebook Banner Bid : " + adId + " : init");

        // 获取配置文件中的配置
        AdPlatformAdapter adPlatformAdapter = AdUtils.getAdPlatformAdapter(AdPlatform.Facebook.getPlatform());
        if(adPlatformAdapter == null){
            // Log
            AdLog.log("Facebook Banner Bid : " + adId + " : Platform Adapter is null, init Failed.");
            // Returns before hideBanner(), leaving appId empty and the banner visibility unchanged.
            return;
        }
        // Used as the bidder app id; if it stays empty, bidQueryPrice returns without any price
        // callback.
        appId = adPlatformAdapter.getIdList();

        // 初始化为隐藏
        hideBanner();
    }

    @Override
    public void onDestroy() {
        // Log
        AdLog.log("Facebook Banner Bid : " + adId + " : Destroy.");
        // Both views are destroyed before the base teardown, so neither the shown nor the pending
        // banner outlives the adapter.
        if(curAdView != null) {
            curAdView.destroy();
            curAdView = null;
        }
        if(oldAdView != null) {
            oldAdView.destroy();
            oldAdView = null;
        }

        super.onDestroy();
    }

    @Override
    public void destructCallback() {
        // Log
        AdLog.log("Facebook Banner Bid : " + adId + " : Destruct Callback");
        // Later bid and load callbacks return at once. Clearing isQueryingPrice lets a new
        // bidQueryPrice start even if the abandoned query never answers.
        isHangUp = true;
        isQueryingPrice = false;
    }

    @Override
    public void bidQueryPrice() {
        // Clears a previous hang-up so that callbacks from this new query are handled.
        isHangUp = false;
        // query price start
        AdLog.log("Facebook Banner Bid : " + adId + " : query price start");

        // check app id
        if (appId.equals("")) {
            // Returns with no OnSdkPriceReady or OnSdkPriceError call, so the caller gets no
            // answer for this query.
            return;
        } else {
            // Log
            AdLog.log("Facebook Banner Bid : " + adId + " : query price appId ok");
        }

        if (isQueryingPrice) {
            // Log
            AdLog.log("Facebook Banner Bid : " + adId + " : requesting, waiting for last query finish");
            // A call made while a query is in flight is dropped, not queued. The flag is cleared
            // by either bid callback or by destructCallback.
            return;
        }

        isQueryingPrice = true;

        if (bidderWithNotifier != null) {
            bidderWithNotifier = null;
        }
        // Takes a bidder token from the activity's base context and fixes the format to a 320x50
        // banner with test mode off.
        bidderWithNotifier = new FacebookBidder.Builder(appId, adId, FacebookAdBidFormat.BANNER_320_50, BidderTokenProvider.getBidderToken(activity.getBaseContext()))
                .setTestMode(false)
                .buildWithNotifier();
        bidderWithNotifier.retrieveBidWithNotificationCompleted(new BidResponseCallback() {
            @Override
            public void handleBidResponse(BidWithNotification bidWithNotification) {
                // block when isHangUp
                if (isHangUp)
                    return;
                // bid price
                if (bidWithNotification != null) {
                    // Log
                    AdLog.log("Facebook Banner Bid : " + adId + " : query price finished with price : " + (bidWithNotification.getPrice()/100.0) + " with currrence : " + bidWithNotification.getCurrency());
                    // Kept for preloadCacheAd and for notifyWin/notifyLoss. The price passed on is
                    // getPrice divided by 100, so a price of 150 reports 1.5.
                    bidResponse = bidWithNotification;
                    // price
                    OnSdkPriceReady((float) bidWithNotification.getPrice() / 100.0f);
                } else {
                    // Log
                    AdLog.log("Facebook Banner Bid : " + adId + " : query price error null response");
                    bidResponse = null;
                    // on error
                    OnSdkPriceError("query price error null response");
                }
                // Cleared only after OnSdkPriceReady or OnSdkPriceError returns, so a query
                // started from inside those callbacks is still rejected as in flight.
                isQueryingPrice = false;
            }

            @Override
            public void handleBidResponseFailure(String error) {
                // block when isHangUp
                if (isHangUp)
                    return;
                // Log
                AdLog.log("Facebook Banner Bid : " + adId + " : query price error : " + error);
                // Dropping the earlier bid makes a following preloadCacheAd report a load error
                // instead of loading an old bid.
                bidResponse = null;
                // on error
                OnSdkPriceError(error);
                isQueryingPrice = false;
            }
        });
    }

    /**
     * 开始加载广告
     */
    @Override
    public void preloadCacheAd() {
        // Clears a previous hang-up so that this load's callbacks are handled.
        isHangUp = false;
        // 如果没有准备好该次广告，发送异常
        if (bidResponse == null) {
            String info = "没有请求好的价格数据";
            // Reports the error with false, not as a no-fill, and never calls onSdkAdStartLoading.
            onSdkAdLoadError(false, info);
            return;
        }
        // Log
        AdLog.log("Facebook Banner Bid : " + adId + " : preloading ad");

        // 开始加载
        onSdkAdStartLoading();
        // 释放老的横幅
        freeAd();

        // 开始加载横幅广告
        try {
            // The placement id and payload both come from the stored bid. If the constructor
            // throws, oldAdView stays null, because freeAd has just cleared it, and the null check
            // below reports the error.
            oldAdView = new AdView(activity, bidResponse.getPlacementId(), bidResponse.getPayload());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (oldAdView != null) {
            startPreloadCacheAd();
        } else {
            String info = "facebookbidbanner_onLoadError_nullView";
            onSdkAdLoadError(false, info);
        }
    }

    private void startPreloadCacheAd() {
        // The same bid payload given to the constructor is attached again through withBid.
        AdView.AdViewLoadConfigBuilder builder = oldAdView.buildLoadAdConfig();
        AdView.AdViewLoadConfig config = builder.withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // block when isHangUp
                if (isHangUp)
                    return;

                // Log
                AdLog.log("Facebook Banner Bid : " + adId + " : preload ad Error(" + adError.getErrorCode() + ")" + adError.getErrorMessage());
                // 失败
                boolean ret = adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE;
                // Builds text such as "banner(1001)No fill" from the SDK error code and message.
                // ret is true only for the SDK's no-fill code.
                String info = "banner(" + adError.getErrorCode() + ")" + adError.getErrorMessage();
                onSdkAdLoadError(ret, info);
                // Destroys the failed pending view; curAdView is untouched, so the banner already
                // shown stays.
                freeAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // block when isHangUp
                if (isHangUp)
                    return;

                // Log
                AdLog.log("Facebook Banner Bid : " + adId + " : Loaded.");
                // The loaded view stays in oldAdView until swap makes it current.
                onSdkAdLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Log
                AdLog.log("Facebook Banner Bid : " + adId + " : Clicked.");
                // Click callbacks skip the isHangUp check, so they are still reported after
                // destructCallback.
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Log
                AdLog.log("Facebook Banner Bid : " + adId + " : Logging Impression.");
            }
        }).withBid(bidResponse.getPayload()).build();
        oldAdView.loadAd(config);
    }

    /**
     * With no current view this still reports showing, without touching adLayout visibility.
     */
    @Override
    public void showCurrentAd() {
        // Log
        AdLog.log("Facebook Banner Bid : " + adId + " : Show.");

        // 如果不存在加载好的adView，则直接回调显示成功
        if (curAdView == null) {
            // 显示
            onSdkAdShowing();
            // Log
            AdLog.log("Facebook Banner Bid : " + adId + " : Current view is null.");
        } else {
            // 加入容器
            addView();

            // 显示容器
            adLayout.setVisibility(View.VISIBLE);

            // 回调
            onSdkAdShowing();
        }
    }

    @Override
    public void swap() {
        // 逻辑交换
        if (curAdView != null) {
            // The shown banner is destroyed before being replaced. If nothing was loaded,
            // oldAdView is null and curAdView ends up null.
            curAdView.destroy();
            curAdView = null;
        }
        curAdView = oldAdView;
        oldAdView = null;
    }

    @Override
    public void notifyLoss(float price) {
        // Log
        AdLog.log("Facebook Banner Bid : " + adId + " : notify loss");
        // The notice is sent on a new thread so the caller does not wait. bidResponse is read when
        // this method is called, not when the thread runs.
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
        // Log
        AdLog.log("Facebook Banner Bid : " + adId + " : notify win");
        // Same as notifyLoss: bidResponse is read when this method is called.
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
     * 增加横幅视图
     */
    private void addView() {
        // Clearing the container first keeps at most one banner child in it; the container depends
        // on whether a background image is used.
        if(isBannerWithBackgroundImage()) {
            // 移除所有子视图
            adViewBgLayout.removeAllViews();
            // 添加adView
            adViewBgLayout.addView(curAdView, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // 移除所有子视图
            adViewLayout.removeAllViews();
            // 添加adView
            adViewLayout.addView(curAdView, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * 广告释放
     */
    private void freeAd() {
        // Destroys only the pending view; the shown view is freed by swap or onDestroy.
        if (oldAdView != null) {
            oldAdView.destroy();
            oldAdView = null;
        }
    }
}
