// Stand-in for InMobi's ad SDK (com.inmobi), not the real SDK.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
