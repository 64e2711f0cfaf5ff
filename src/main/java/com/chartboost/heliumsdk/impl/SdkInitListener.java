/*
 * Forwards an SDK's initialisation result to the matching bid adapter's logger, chosen by the type
 * fixed at construction.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterInmobiBid;
import com.inmobi.sdk.SdkInitializationListener;

/**
 * Listener of an SDK's initialisation; type 0 is InMobi's.
 */
public final class SdkInitListener implements SdkInitializationListener {
    public final int type;

    public SdkInitListener(int type) {
        this.type = type;
    }

    @Override
    public final void onInitializationComplete(Error error) {
        // Any type other than 0 makes this callback do nothing.
        if (this.type == 0) {
            AdAdapterInmobiBid.logInitError(error);
        }
    }
}
