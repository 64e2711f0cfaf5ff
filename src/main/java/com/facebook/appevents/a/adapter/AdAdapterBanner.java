/*
 * init builds the banner's three layouts and attaches the outer one to the activity, so it must
 * run before hideBanner or onDestroy. The hooks preloadCacheAd, swap and showCurrentAd are empty
 * here. MainActivity calls preloadCacheAd on a winning banner, then swap and showCurrentAd once it
 * has loaded.
 */
package com.facebook.appevents.a.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Base of the banner adapters. The banner sits in adLayout, at the bottom of the activity's
 * content: a plain banner in adViewLayout, one on a background image in adViewBgLayout.
 */
public class AdAdapterBanner extends AdAdapter {
    protected FrameLayout adLayout;
    protected FrameLayout adViewLayout;
    protected FrameLayout adViewBgLayout;

    /**
     * Defaults to false; only its setter and getter touch it.
     */
    private boolean bannerWithBackgroundImage = false;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        adLayout = new FrameLayout(activity);
        adViewLayout = new FrameLayout(activity);
        adViewBgLayout = new FrameLayout(activity);
        // Placeholder for the background image: one solid colour.
        adViewBgLayout.setBackgroundColor(Color.DKGRAY);
        adLayout.addView(adViewLayout);
        // Added second, so in the FrameLayout it draws above adViewLayout.
        adLayout.addView(adViewBgLayout);
        // Every init adds one more layout to the activity; onDestroy is what removes it.
        activity.addContentView(adLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setBannerWithBackgroundImage(boolean bannerWithBackgroundImage) {
        this.bannerWithBackgroundImage = bannerWithBackgroundImage;
    }

    public boolean isBannerWithBackgroundImage() {
        return bannerWithBackgroundImage;
    }

    public void hideBanner() {
        adLayout.setVisibility(View.GONE);
    }

    public void preloadCacheAd() {
    }

    public void showCurrentAd() {
    }

    public void swap() {
    }

    @Override
    public void onDestroy() {
        // The parent is null once the layout has been removed, so a second onDestroy does nothing.
        ViewGroup parent = (ViewGroup) adLayout.getParent();
        if (parent != null) {
            parent.removeView(adLayout);
        }
    }
}
