/*
 * Platform-level setup for Facebook bidding: init runs the base setup, then initializes BiddingKit
 * with the activity. getEncryptedCPMFromBid reads the "encrypted_cpm" string from a bid's JSON
 * payload.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AdLog;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.biddingkit.bridge.BiddingKit;
import com.facebook.biddingkit.gen.BidWithNotification;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facebook平台的广告适配器（带竞价的）
 */
public class AdAdapterFacebookBid extends AdPlatformAdapter {
    public static String getEncryptedCPMFromBid(BidWithNotification bid) {
        String payload = bid.getPayload();
        try {
            JSONObject reader = new JSONObject(payload);
            return reader.getString("encrypted_cpm");
        } catch (JSONException e) {
            e.printStackTrace();
            // An invalid payload or a missing "encrypted_cpm" field throws JSONException, so the
            // caller gets an empty string.
            return "";
        }
    }

    @Override
    public void init(Activity activity, int adPlatform, String idList) {
        super.init(activity, adPlatform, idList);

        BiddingKit.init(activity);

        // Log
        AdLog.log("bid-int_adPlatform:" + adPlatform + ",idList:" + idList);
    }
}
