// Stand-in for Smaato's ad SDK (com.smaato.sdk); not the vendor's code.
package com.smaato.sdk.banner.view;

public class BannerViewDelegate$a {
    public final BannerViewDelegate this$0;

    public BannerViewDelegate$a(BannerViewDelegate delegate) {
        this.this$0 = delegate;
    }
}
