// Stand-in for Smaato's ad SDK (com.smaato.sdk); not the vendor's code.
package com.smaato.sdk.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.smaato.sdk.core.api.ImpressionCountingType;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class BannerViewDelegate {
    // The current ad content view.
    public final AtomicReference<View> adContentViewReference = new AtomicReference<>();

    /**
     * Trackers and counting type are ignored here, so no impressions are tracked, unlike Smaato.
     */
    public void createImageAdContentView(Context context, Bitmap bitmap, int width, int height, List<?> trackers, ImpressionCountingType countingType) {
        ImageView view = new ImageView(context);
        view.setImageBitmap(bitmap);
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        adContentViewReference.set(view);
    }
}
