// Stand-in for Smaato's ad SDK (com.smaato.sdk); not the vendor's code.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
}
