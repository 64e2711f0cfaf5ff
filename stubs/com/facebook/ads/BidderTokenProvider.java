// Stand-in for Facebook's Audience Network SDK (com.facebook.ads), not the real SDK.
package com.facebook.ads;

import android.content.Context;

public class BidderTokenProvider {
    public static String getBidderToken(Context context) {
        // A fixed string built from the package name, unlike the SDK's generated token.
        return "token-" + context.getPackageName();
    }
}
