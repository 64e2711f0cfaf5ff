// Stand-in for InMobi's ad SDK (com.inmobi), not the real SDK.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

public class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";
    public static final String IM_GDPR_CONSENT_IAB = "gdpr_consent";

    // What the network bids; null = no fill.
    public static Double bid;
    public static boolean initialized;

    // Initialises at once when given an account id; the listener hears the result later.
    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        // Only checks for an empty id; context and consent are ignored, unlike the real SDK.
        initialized = !TextUtils.isEmpty(accountId);
        Error error = initialized ? null : new Error("Account id is empty");
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(error));
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }
}
