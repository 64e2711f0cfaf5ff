/*
 * Subclasses call the protected forwarding methods from SDK events, and each one passes the event
 * to the listener together with this adapter. init only stores the settings the subclasses read.
 * preload, show and onDestroy are empty here, for subclasses to fill.
 */
package com.facebook.appevents.a.adapter;

import android.app.Activity;

/**
 * Base of the ad adapters: keeps the ad's settings and hands every callback, with the adapter,
 * to the listener its creator sets.
 */
public class AdAdapter {
    protected Activity activity;
    protected String adapterKey;
    protected String adId;
    protected int adType;

    /**
     * Must be set before any forwarding method runs, since each one dereferences it with no null
     * check.
     */
    private IAdAdapterListener listener;

    /**
     * Only stores the values and never touches the listener, so init and setListener may run in
     * either order.
     */
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        this.activity = activity;
        this.adapterKey = adapterKey;
        this.adId = adId;
        this.adType = adType;
    }

    public void setListener(IAdAdapterListener listener) {
        this.listener = listener;
    }

    public void preload() {
    }

    public void show() {
    }

    public void showWithAlpha(float alpha) {
        // Falls back to show(); what alpha means is left to overrides.
        show();
    }

    public void onDestroy() {
    }

    protected void onSdkAdStartLoading() {
        listener.onSdkAdStartLoading(this);
    }

    protected void onSdkAdLoaded() {
        listener.onSdkAdLoaded(this);
    }

    protected void onSdkAdLoadError(boolean retry, String info) {
        listener.onSdkAdLoadError(this, retry, info);
    }

    protected void onSdkAdShowing() {
        listener.onSdkAdShowing(this);
    }

    protected void onSdkAdClosed() {
        listener.onSdkAdClosed(this);
    }

    protected void onSdkAdClicked() {
        listener.onSdkAdClicked(this);
    }

    protected void onPauseGameByAd() {
        listener.onPauseGameByAd(this);
    }

    protected void onSdkVideoAdRewardGot() {
        listener.onSdkVideoAdRewardGot(this);
    }

    protected void OnSdkPriceReady(float cpm) {
        listener.OnSdkPriceReady(this, cpm);
    }

    protected void OnSdkPriceError(String error) {
        listener.OnSdkPriceError(this, error);
    }

    protected void OnSdkFacebookGotEncryptCPM(String encryptCPM) {
        listener.OnSdkFacebookGotEncryptCPM(this, encryptCPM);
    }
}
