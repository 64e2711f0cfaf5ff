/*
 * Checks under Robolectric that accept replaces all of a banner's children with one ImageView that
 * holds the given bitmap at the given size.
 */
package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.view.BannerViewDelegate$a;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.api.ImpressionCountingType;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdContentViewConsumerTest {
    @Test
    public void acceptReplacesTheBannerContentWithTheImage() {
        Context context = RuntimeEnvironment.getApplication();
        BannerView banner = new BannerView(context);
        // The banner starts with two children, so a single-child result shows that all of them
        // were removed, not just one.
        banner.addView(new View(context));
        banner.addView(new View(context));
        // The bitmap is 4×4, so the 320×50 layout size can only come from the constructor
        // arguments.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        new AdContentViewConsumer(new BannerViewDelegate$a(new BannerViewDelegate()), bitmap, 320, 50,
                Collections.emptyList(), ImpressionCountingType.STANDARD).accept(banner);
        assertEquals(1, banner.getChildCount());
        ImageView image = (ImageView) banner.getChildAt(0);
        // It must be the same instance, not a copy of the bitmap.
        assertSame(bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals(320, image.getLayoutParams().width);
        assertEquals(50, image.getLayoutParams().height);
    }
}
