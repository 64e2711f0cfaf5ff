// Stand-in for Facebook's bidding kit (com.facebook.biddingkit), not the real SDK.
package com.facebook.biddingkit.bridge;

import android.content.Context;

public class BiddingKit {
    // Records that the kit was started.
    public static boolean initialized;

    public static void init(Context context) {
        // context is ignored here.
        initialized = true;
    }
}
