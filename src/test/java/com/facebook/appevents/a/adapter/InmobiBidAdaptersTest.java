/*
 * Runs the InMobi bidding adapters against InMobiSdk, whose static bid and initialized fields
 * decide each outcome, and records every listener callback. initPlatform starts the platform
 * adapter with an account id and drains the looper; each format adapter then queries a price, and
 * the looper is drained again to deliver the answer. Unlike the Facebook tests, load and show
 * steps here are asserted with no idle between preload and show.
 */
package com.facebook.appevents.a.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterBannerInmobiBid;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterInmobiBid;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterInterstitialInmobiBid;
import com.facebook.appevents.a.adapter.inmobi.bidding.AdAdapterVideoInmobiBid;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdPlatform;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.sdk.InMobiSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InmobiBidAdaptersTest {
    private static final int INMOBI = AdPlatform.Inmobi.getPlatform();

    private Activity activity;
    private final RecordingListener rec = new RecordingListener();

    @Before
    public void setUp() {
        // Both statics persist between tests, so each test starts with no bid and an uninitialised
        // SDK.
        InMobiSdk.bid = null;
        InMobiSdk.initialized = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void initPlatform(String accountId) {
        new AdAdapterInmobiBid().init(activity, INMOBI, accountId);
        // Drains the looper so that anything init posts has run before a test checks
        // isSDKInitialized.
        idle();
    }

    private <T extends AdAdapter> T adapter(T a) {
        a.init(activity, "1600000001", "1600000001", 1);
        a.setListener(rec);
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void platformInitWithAccountIdInitialisesSdk() {
        initPlatform("acc1");
        assertTrue(InMobiSdk.isSDKInitialized());
    }

    @Test
    public void bannerBidsAndShows() {
        initPlatform("acc1");
        InMobiSdk.bid = 1.5;
        AdAdapterBannerInmobiBid banner = adapter(new AdAdapterBannerInmobiBid());
        assertEquals(View.GONE, banner.adLayout.getVisibility());

        banner.bidQueryPrice();
        idle();
        // No idle comes between preloadCacheAd and swap, yet onSdkAdLoaded is recorded, so this
        // load completes synchronously.
        banner.preloadCacheAd();
        banner.swap();
        banner.showCurrentAd();

        // The bid of 1.5 is reported unchanged as the price, with no encrypted-CPM event.
        assertEquals(List.of("OnSdkPriceReady:1.5", "onSdkAdStartLoading", "onSdkAdLoaded", "onSdkAdShowing"), rec.events);
        assertEquals(View.VISIBLE, banner.adLayout.getVisibility());
        InMobiBanner first = (InMobiBanner) banner.adViewLayout.getChildAt(0);

        // The next round's swap leaves the first banner in the cache; the round after destroys it.
        banner.bidQueryPrice();
        idle();
        banner.swap();
        banner.showCurrentAd();
        banner.bidQueryPrice();
        assertTrue(first.destroyed);
    }

    @Test
    public void interstitialBidsShowsPausesAndCloses() {
        initPlatform("acc1");
        InMobiSdk.bid = 1.5;
        AdAdapterInterstitialInmobiBid ad = adapter(new AdAdapterInterstitialInmobiBid());

        ad.bidQueryPrice();
        idle();
        ad.preload();
        // show follows preload with no idle and still shows the ad; only the pause and close
        // events need the idle after it.
        ad.show();
        idle();

        assertEquals(List.of("OnSdkPriceReady:1.5", "onSdkAdStartLoading", "onSdkAdLoaded",
                "onSdkAdShowing", "onPauseGameByAd", "onSdkAdClosed"), rec.events);
    }

    @Test
    public void rewardedVideoWatchedGivesReward() {
        initPlatform("acc1");
        InMobiSdk.bid = 1.5;
        AdAdapterVideoInmobiBid ad = adapter(new AdAdapterVideoInmobiBid());

        ad.bidQueryPrice();
        idle();
        ad.show();
        idle();

        // The sequence holds no load events, so the price query alone leaves the video ready to
        // show.
        assertEquals(List.of("OnSdkPriceReady:1.5", "onSdkAdShowing", "onPauseGameByAd", "onSdkVideoAdRewardGot"), rec.events);
    }

    @Test
    public void noBidOrNegativeBidGivesPriceError() {
        initPlatform("acc1");
        List<AdAdapter> all = List.of(adapter(new AdAdapterBannerInmobiBid()), adapter(new AdAdapterInterstitialInmobiBid()),
                adapter(new AdAdapterVideoInmobiBid()));
        // null and -1.0 are each tried on all three formats: null gives the no-fill error, and a
        // negative bid gives the price-is-0 error.
        for (Double bid : new Double[]{null, -1.0}) {
            InMobiSdk.bid = bid;
            for (AdAdapter a : all) {
                rec.events.clear();
                ((IAdBidding) a).bidQueryPrice();
                idle();
                assertEquals(1, rec.events.size());
                // \w+ matches the format's word in the no-fill message, and the message may
                // continue after No fill.
                assertTrue(rec.events.get(0), rec.events.get(0).matches(
                        bid == null ? "OnSdkPriceError:Inmobi \\w+ load fail : No fill.*" : "OnSdkPriceError:price is 0"));
            }
        }
    }

    @Test
    public void uninitialisedSdkGivesPriceError() {
        initPlatform("");
        assertFalse(InMobiSdk.isSDKInitialized());
        InMobiSdk.bid = 1.5;

        // With an empty account id the SDK stays uninitialised, so even with a bid set every
        // format reports the same fixed not-inited error.
        for (AdAdapter a : List.of(adapter(new AdAdapterBannerInmobiBid()), adapter(new AdAdapterInterstitialInmobiBid()),
                adapter(new AdAdapterVideoInmobiBid()))) {
            rec.events.clear();
            ((IAdBidding) a).bidQueryPrice();
            idle();
            assertEquals(List.of("OnSdkPriceError:Inmobi sdk isn't inited"), rec.events);
        }
    }

    @Test
    public void showWithoutReadyAdClosesAndDestructCallbackDropsAnswer() {
        initPlatform("acc1");
        InMobiSdk.bid = 1.5;
        AdAdapterVideoInmobiBid ad = adapter(new AdAdapterVideoInmobiBid());

        // The first show comes before any query, and the second comes right after the query but
        // before idle, so neither has a ready ad and both only close. destructCallback, also
        // before idle, then drops the posted price answer, so no price event follows.
        ad.show();
        ad.bidQueryPrice();
        ad.show();
        ad.destructCallback();
        idle();

        assertEquals(List.of("onSdkAdClosed", "onSdkAdClosed"), rec.events);
    }
}
