/*
 * Shows an InMobi banner whose price is learned by loading the banner itself. bidQueryPrice builds
 * a 320x50 banner into bannerAdCache, loads it and reports the bid from the load metadata. swap
 * exchanges the cached and current banners. showCurrentAd then attaches bannerAd to the plain or
 * background-image layout and makes the layout visible. preloadCacheAd only reports start and
 * loaded, because the real load happens in bidQueryPrice.
 */
package com.facebook.appevents.a.adapter.inmobi.bidding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

public class AdAdapterBannerInmobiBid extends AdAdapterBanner implements IAdBidding {

    /**
     * isQueryingPrice blocks a new query while a load is pending; isHangUp makes load callbacks
     * return without reporting after destructCallback.
     */
    private boolean isQueryingPrice = false,isHangUp = false;

    private InMobiBanner bannerAd = null;
    /**
     * Receives each newly queried banner; swap moves it into bannerAd, from which showCurrentAd
     * shows it.
     */
    private InMobiBanner bannerAdCache = null;

    /**
     * Old views are removed first, so the chosen layout holds only the current banner.
     */
    public void addView() {
        if (!this.isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
            adViewLayout.addView(bannerAd);
        } else {
            adViewBgLayout.removeAllViews();
            adViewBgLayout.addView(bannerAd);
        }
    }

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);

        // The layout stays hidden until showCurrentAd has a banner to put in it.
        this.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {

        if (null != bannerAd) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (null != bannerAdCache) {
            bannerAdCache.destroy();
            bannerAdCache = null;
        }
    }

    @Override
    public void preloadCacheAd() {
        isHangUp = false;

        // Both events are reported at once, with no SDK call.
        onSdkAdStartLoading();
        onSdkAdLoaded();
    }

    @Override
    public void showCurrentAd() {

        // Before any swap has put a banner in place, nothing is shown and nothing is reported.
        if (null == bannerAd) {
            return;
        }

        addView(); // 显示时才添加
        adLayout.setVisibility(View.VISIBLE);
        onSdkAdShowing();
    }

    @Override
    public void swap() {

        // After a swap, the banner shown before sits in bannerAdCache, and the next query destroys
        // it.
        InMobiBanner sBannerAd = bannerAd;
        bannerAd = bannerAdCache;
        bannerAdCache = sBannerAd;
    }

    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        if (!InMobiSdk.isSDKInitialized()) {
            OnSdkPriceError("Inmobi sdk isn't inited");
            return;
        }
        if (isQueryingPrice) {
            return;
        }
        isQueryingPrice = true;
        // adapterKey must be a numeric placement id. Long.parseLong throws NumberFormatException
        // otherwise. The banner a swap left in the cache is destroyed first.
        if (null != bannerAdCache) {
            bannerAdCache.destroy();
        }
        bannerAdCache = new InMobiBanner(activity, Long.parseLong(adapterKey));

        this.bannerAdCache.setBannerSize(320, 50);
        this.bannerAdCache.setListener(new BannerAdEventListener(){
            @Override
            public void onAdLoadSucceeded(@NonNull InMobiBanner inMobiBanner, @NonNull AdMetaInfo adMetaInfo) {
                if (isHangUp) {
                    return;
                }
                isQueryingPrice = false;
                double bid = adMetaInfo.getBid();
                // A negative bid is reported as a price error; a bid of zero or more, for example
                // 1.25, is passed on as the price 1.25f.
                if (bid < 0) {
                    OnSdkPriceError("price is 0");
                    notifyLoss(0);
                }else {
                    OnSdkPriceReady((float) bid);
                }
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiBanner inMobiBanner, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                if (isHangUp) {
                    return;
                }
                isQueryingPrice = false;
                String errorMessage = "Inmobi banner load fail : " +inMobiAdRequestStatus.getMessage()+" CODE : " +inMobiAdRequestStatus.getStatusCode();
                OnSdkPriceError(errorMessage);
            }

            @Override
            public void onAdDisplayed(@NonNull InMobiBanner inMobiBanner) {
            }

            @Override
            public void onAdDismissed(@NonNull InMobiBanner inMobiBanner) {
                // Dismiss and click events are not checked against isHangUp, so they are reported
                // even after destructCallback.
                onSdkAdClosed();
            }

            @Override
            public void onAdClicked(@NonNull InMobiBanner inMobiBanner, Map<Object, Object> map) {
                onSdkAdClicked();
                onPauseGameByAd();
            }
        });
        this.bannerAdCache.load();
    }

    @Override
    public void notifyLoss(float winnerCpm) {

    }

    @Override
    public void notifyWin(float myCpm) {

    }

    @Override
    public void destructCallback() {
        isHangUp = true;
        isQueryingPrice = false;
    }
}
