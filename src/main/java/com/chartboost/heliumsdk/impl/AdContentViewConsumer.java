/*
 * Rebuilds a banner's content as an image ad. accept takes the BannerView and empties it. It then
 * has the BannerViewDelegate held in listener.this$0 create the image content view from the stored
 * bitmap, size, trackers and counting type, and attaches that view if one was produced.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.view.BannerViewDelegate$a;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class AdContentViewConsumer implements Consumer {
    public final BannerViewDelegate$a listener;
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final List trackers;
    public final ImpressionCountingType impressionCountingType;

    public AdContentViewConsumer(BannerViewDelegate$a listener, Bitmap bitmap, int width, int height, List trackers, ImpressionCountingType impressionCountingType) {
        this.listener = listener;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.trackers = trackers;
        this.impressionCountingType = impressionCountingType;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        BannerView bannerView = (BannerView) obj;
        // Children are cleared first so the banner holds only the view added below.
        bannerView.removeAllViews();
        BannerViewDelegate delegate = this.listener.this$0;
        delegate.createImageAdContentView(bannerView.getContext(), this.bitmap, this.width, this.height, this.trackers, this.impressionCountingType);
        // Nothing is added when the delegate's reference is still empty after creation, which
        // leaves the banner blank.
        if (delegate.adContentViewReference.get() != null) {
            bannerView.addView(delegate.adContentViewReference.get());
        }
    }
}
