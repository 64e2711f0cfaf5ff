/*
 * Gives tests one ordered log they can compare with List.of(...) across every IAdAdapterListener
 * callback. The adapter argument is ignored, so events from several adapters mix in one list, and
 * tests clear events between adapters.
 */
package com.facebook.appevents.a.adapter;

import java.util.ArrayList;
import java.util.List;

/** Records each callback an adapter reports as "name" or "name:value". */
class RecordingListener implements IAdAdapterListener {
    /**
     * Package-private so tests can read and clear it directly.
     */
    final List<String> events = new ArrayList<>();

    public void onSdkAdStartLoading(AdAdapter a) { events.add("onSdkAdStartLoading"); }
    public void onSdkAdLoaded(AdAdapter a) { events.add("onSdkAdLoaded"); }
    public void onSdkAdLoadError(AdAdapter a, boolean retry, String info) { events.add("onSdkAdLoadError:" + retry + ":" + info); }
    public void onSdkAdShowing(AdAdapter a) { events.add("onSdkAdShowing"); }
    public void onSdkAdClosed(AdAdapter a) { events.add("onSdkAdClosed"); }
    public void onSdkAdClicked(AdAdapter a) { events.add("onSdkAdClicked"); }
    public void onPauseGameByAd(AdAdapter a) { events.add("onPauseGameByAd"); }
    public void onSdkVideoAdRewardGot(AdAdapter a) { events.add("onSdkVideoAdRewardGot"); }
    /**
     * Float.toString formats the price, so 2.5f is recorded as "2.5" and 1.5f as "1.5".
     */
    public void OnSdkPriceReady(AdAdapter a, float cpm) { events.add("OnSdkPriceReady:" + cpm); }
    public void OnSdkPriceError(AdAdapter a, String error) { events.add("OnSdkPriceError:" + error); }
    public void OnSdkFacebookGotEncryptCPM(AdAdapter a, String cpm) { events.add("OnSdkFacebookGotEncryptCPM:" + cpm); }
}
