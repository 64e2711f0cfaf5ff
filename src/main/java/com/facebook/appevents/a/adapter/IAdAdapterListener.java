/*
 * Every callback carries the reporting adapter, so one listener can serve many adapters;
 * MainActivity tells its bid rounds apart by that adapter.
 */
package com.facebook.appevents.a.adapter;

/**
 * Receives what an ad adapter reports, with the adapter.
 */
public interface IAdAdapterListener {
    void onSdkAdStartLoading(AdAdapter adapter);

    void onSdkAdLoaded(AdAdapter adapter);

    /**
     * retry and info arrive from AdAdapter unchanged; MainActivity only logs them.
     */
    void onSdkAdLoadError(AdAdapter adapter, boolean retry, String info);

    void onSdkAdShowing(AdAdapter adapter);

    void onSdkAdClosed(AdAdapter adapter);

    void onSdkAdClicked(AdAdapter adapter);

    void onPauseGameByAd(AdAdapter adapter);

    void onSdkVideoAdRewardGot(AdAdapter adapter);

    void OnSdkPriceReady(AdAdapter adapter, float cpm);

    void OnSdkPriceError(AdAdapter adapter, String error);

    void OnSdkFacebookGotEncryptCPM(AdAdapter adapter, String encryptCPM);
}
