/*
 * Starts the InMobi SDK when the platform adapter is initialized, passing the stored id list and a
 * GDPR consent object.
 */
package com.facebook.appevents.a.adapter.inmobi.bidding;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.SdkInitListener;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.inmobi.sdk.InMobiSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class AdAdapterInmobiBid extends AdPlatformAdapter {
    @Override
    public void init(Activity activity, int adPlatform, String idList) {
        super.init(activity, adPlatform, idList);

        inmobiInit();
    }

    /**
     * Passes an init error to onInmobiInitResult, which only reads its message.
     */
    public static void logInitError(Error error) {
        onInmobiInitResult(error);
    }

    private static void onInmobiInitResult(final Error error) {
        if (null != error) {
            error.getMessage();
        }
    }

    private void inmobiInit() {
        // Consent is marked available, gdpr is set to the string 0 and the IAB consent key to
        // true; a JSON failure is only printed, and the SDK init still runs.
        JSONObject consentObject = new JSONObject();
        try {
            consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true);
            consentObject.put("gdpr", "0");
            consentObject.put(InMobiSdk.IM_GDPR_CONSENT_IAB, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InMobiSdk.init(this.activity, this.idList, consentObject, new SdkInitListener(0));
    }
}
