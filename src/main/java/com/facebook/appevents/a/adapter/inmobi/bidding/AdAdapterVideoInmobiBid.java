/*
 * Shows an InMobi rewarded video, using an InMobiInterstitial whose bid is found by loading the ad
 * itself. bidQueryPrice creates and loads the ad and reports the bid from its load metadata.
 * preload only reports start and loaded, and show displays the ad that is already loaded.
 * onRewardsUnlocked sets isAdRewardGot, and on dismissal that flag picks a reward report over a
 * plain close. isHangUp and isQueryingPrice guard load callbacks and repeat queries as in the
 * interstitial adapter.
 */
package com.facebook.appevents.a.adapter.inmobi.bidding;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

public class AdAdapterVideoInmobiBid extends AdAdapter implements IAdBidding {

    private boolean isQueryingPrice = false,isHangUp = false;

    private InMobiInterstitial rewardVideoAd = null;

    /**
     * Set by onRewardsUnlocked and read on dismissal to choose a reward or a close report.
     */
    private boolean isAdRewardGot = false;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);

    }

    @Override
    public void preload() {
        isHangUp = false;

        onSdkAdStartLoading();
        onSdkAdLoaded();

    }

    @Override
    public void show() {
        super.show();

        if (null == this.rewardVideoAd) {
            this.onSdkAdClosed();
            return;
        }
        // If the ad is not ready, nothing is shown and a close is reported at once.
        if (this.rewardVideoAd.isReady()) {
            this.rewardVideoAd.show();
        } else {
            this.onSdkAdClosed();
        }
    }

    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        // Reset before the SDK check, so even a query that returns early clears a reward left from
        // the last video.
        isAdRewardGot = false;
        if (!InMobiSdk.isSDKInitialized()) {
            OnSdkPriceError("Inmobi sdk isn't inited");
            return;
        }
        if (isQueryingPrice) {
            return;
        }
        isQueryingPrice = true;
        // Each query replaces rewardVideoAd with a new one; adapterKey must parse as a numeric
        // placement id or NumberFormatException is thrown.
        rewardVideoAd = new InMobiInterstitial(activity, Long.parseLong(adapterKey), new InterstitialAdEventListener() {
            @Override
            public void onAdLoadSucceeded(@NonNull InMobiInterstitial interstitialAd, @NonNull AdMetaInfo adMetaInfo) {

                if (isHangUp) {
                    return;
                }
                isQueryingPrice = false;
                double bid = adMetaInfo.getBid();
                // A negative bid is reported as a price error; a bid of zero or more, for example
                // 2.0, is reported as 2.0f.
                if (bid < 0) {
                    OnSdkPriceError("price is 0");
                    notifyLoss(0);
                }else {
                    OnSdkPriceReady((float) bid);
                }
            }
            @Override
            public void onAdLoadFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                if (isHangUp) {
                    return;
                }
                isQueryingPrice = false;
                String errorMessage = "Inmobi video load fail : " +inMobiAdRequestStatus.getMessage()+" CODE : " +inMobiAdRequestStatus.getStatusCode();
                OnSdkPriceError(errorMessage);
            }

            @Override
            public void onAdDisplayed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                onSdkAdShowing();
                onPauseGameByAd();
            }

            @Override
            public void onAdDismissed(@NonNull InMobiInterstitial inMobiInterstitial) {
                // The reward report takes the place of the close report when rewards were
                // unlocked; isAdRewardGot stays set until the next query.
                if (isAdRewardGot) {
                    onSdkVideoAdRewardGot();
                } else {
                    onSdkAdClosed();
                }
            }

            @Override
            public void onAdClicked(@NonNull InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onRewardsUnlocked(@NonNull InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                isAdRewardGot = true;
            }

        });

        rewardVideoAd.load();

    }

    @Override
    public void notifyLoss(float winnerCpm) {

    }

    @Override
    public void notifyWin(float myCpm) {

    }

    @Override
    public void destructCallback() {
        // Later load results are dropped, and a new query is allowed.
        isHangUp = true;
        isQueryingPrice = false;
    }
}
