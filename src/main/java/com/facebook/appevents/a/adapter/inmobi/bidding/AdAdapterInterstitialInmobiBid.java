/*
 * Shows an InMobi interstitial whose bid is found by loading the ad itself. bidQueryPrice creates
 * and loads the interstitial and reports the bid from its load metadata. preload therefore only
 * reports start and loaded, and show displays the ad that is already loaded. Display, click and
 * dismiss events from the SDK are passed on as showing, click and close reports. isHangUp, set by
 * destructCallback, silences later load results, and isQueryingPrice stops a second query while
 * one is loading.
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

public class AdAdapterInterstitialInmobiBid extends AdAdapter implements IAdBidding {

    private boolean isQueryingPrice = false,isHangUp = false;

    private InMobiInterstitial interstitialAd = null;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);

    }

    @Override
    public void preload() {
        // Clearing isHangUp here lets a load result that arrives afterwards be reported again.
        isHangUp = false;

        // No SDK load happens here; bidQueryPrice has already loaded the ad.
        onSdkAdStartLoading();
        onSdkAdLoaded();
    }

    @Override
    public void show() {
        super.show();

        // With no queried ad, a close is reported at once, so the show still ends with a close
        // report.
        if (null == this.interstitialAd) {
            this.onSdkAdClosed();
            return;
        }
        // If the ad is not ready, nothing is shown and a close is reported at once.
        if (this.interstitialAd.isReady()) {
            this.interstitialAd.show();
        } else {
            this.onSdkAdClosed();
        }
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
        // Each query replaces interstitialAd with a new one; adapterKey is parsed as the numeric
        // InMobi placement id and throws NumberFormatException if it is not a number.
        interstitialAd = new InMobiInterstitial(activity, Long.parseLong(adapterKey), new InterstitialAdEventListener() {
            @Override
            public void onAdLoadSucceeded(@NonNull InMobiInterstitial interstitialAd, @NonNull AdMetaInfo adMetaInfo) {

                if (isHangUp) {
                    return;
                }
                isQueryingPrice = false;
                double bid = adMetaInfo.getBid();
                // A negative bid is reported as a price error; a bid of zero or more, for example
                // 0.8, is reported as 0.8f.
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
                String errorMessage = "Inmobi interstitial load fail : " +inMobiAdRequestStatus.getMessage()+" CODE : " +inMobiAdRequestStatus.getStatusCode();
                OnSdkPriceError(errorMessage);
            }

            @Override
            public void onAdDisplayed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                // A display both reports showing and pauses the game, as a click does.
                onSdkAdShowing();
                onPauseGameByAd();
            }

            @Override
            public void onAdFetchSuccessful(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
            }

            @Override
            public void onAdFetchFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                inMobiAdRequestStatus.getMessage();
            }

            @Override
            public void onAdDismissed(@NonNull InMobiInterstitial inMobiInterstitial) {
                // Dismissal always ends in a close report; this ad type gives no reward.
                onSdkAdClosed();
            }

            @Override
            public void onAdClicked(@NonNull InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                onSdkAdClicked();
                onPauseGameByAd();
            }

        });

        interstitialAd.load();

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
