/*
 * Exercises the Facebook bidding adapters against FacebookBidder, BiddingKit and the
 * com.facebook.ads classes, recording every listener callback in order. setUp registers the
 * Facebook platform with app id app1 before any format adapter is made. Each test sets
 * FacebookBidder.bidPayload, calls bidQueryPrice, then drains the main looper to deliver the
 * posted bid answer before it loads and shows. Loads and shows are answered on the looper too, so
 * idle must run between steps or the expected events never arrive.
 */
package com.facebook.appevents.a.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.facebook.ads.AdView;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterBannerFacebookBid;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterFacebookBid;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterInterstitialFacebookBid;
import com.facebook.appevents.a.adapter.facebook.bidding.AdAdapterVideoFacebookBid;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.biddingkit.bridge.BiddingKit;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.facebook.biddingkit.gen.BidWithNotification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookBidAdaptersTest {
    /**
     * The price is in cents, so the adapters report 250 as 2.5; encrypted_cpm is the value
     * getEncryptedCPMFromBid must extract.
     */
    private static final String PAYLOAD = "{\"price\":250,\"encrypted_cpm\":\"e2.5\"}";
    private static final int FACEBOOK = AdPlatform.Facebook.getPlatform();

    private Activity activity;
    private final RecordingListener rec = new RecordingListener();

    @Before
    public void setUp() {
        // These statics otherwise carry over from one test to the next, so each test starts with
        // no payload, no answered payloads and the kit not started.
        FacebookBidder.bidPayload = null;
        FacebookBidder.answeredPayloads.clear();
        BiddingKit.initialized = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        new AdAdapterFacebookBid().init(activity, FACEBOOK, "app1");
    }

    /**
     * Every format adapter gets the same ids and the one shared recorder, so events from several
     * adapters land in a single list.
     */
    private <T extends AdAdapter> T adapter(T a) {
        a.init(activity, "facebook_bid", "placement1", 1);
        a.setListener(rec);
        return a;
    }

    private List<AdAdapter> allAdapters() {
        return List.of(adapter(new AdAdapterBannerFacebookBid()), adapter(new AdAdapterInterstitialFacebookBid()),
                adapter(new AdAdapterVideoFacebookBid()));
    }

    /**
     * Banners load through preloadCacheAd; the other formats load through preload.
     */
    private static void load(AdAdapter a) {
        if (a instanceof AdAdapterBanner) {
            ((AdAdapterBanner) a).preloadCacheAd();
        } else {
            a.preload();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void platformInitRegistersAppIdAndStartsBiddingKit() {
        BiddingKit.initialized = false;
        AdAdapterFacebookBid platform = new AdAdapterFacebookBid();
        platform.init(activity, FACEBOOK, "app2");

        assertSame(platform, AdUtils.getAdPlatformAdapter(FACEBOOK));
        assertEquals("app2", AdUtils.getAdPlatformAdapter(FACEBOOK).getIdList());
        assertTrue(BiddingKit.initialized);
        assertEquals("e2.5", AdAdapterFacebookBid.getEncryptedCPMFromBid(new BidWithNotification("p", PAYLOAD)));
        // A payload without encrypted_cpm must give an empty string, not null.
        assertEquals("", AdAdapterFacebookBid.getEncryptedCPMFromBid(new BidWithNotification("p", "{\"price\":250}")));
    }

    @Test
    public void bannerBidsLoadsAndShowsInItsLayout() {
        FacebookBidder.bidPayload = PAYLOAD;
        AdAdapterBannerFacebookBid banner = adapter(new AdAdapterBannerFacebookBid());
        assertEquals(View.GONE, banner.adLayout.getVisibility());

        banner.bidQueryPrice();
        idle();
        // The load answer is posted, so idle must run before swap and showCurrentAd can show it.
        banner.preloadCacheAd();
        idle();
        banner.swap();
        banner.showCurrentAd();

        // Only the banner's sequence lacks OnSdkFacebookGotEncryptCPM; interstitial and video
        // report it right after the price.
        assertEquals(List.of("OnSdkPriceReady:2.5", "onSdkAdStartLoading", "onSdkAdLoaded", "onSdkAdShowing"), rec.events);
        assertEquals(View.VISIBLE, banner.adLayout.getVisibility());
        AdView first = (AdView) banner.adViewLayout.getChildAt(0);
        assertEquals("placement1", first.getPlacementId());

        // On its background, the next banner goes into adViewBgLayout and the shown one is destroyed.
        banner.setBannerWithBackgroundImage(true);
        banner.bidQueryPrice();
        idle();
        banner.preloadCacheAd();
        idle();
        banner.swap();
        banner.showCurrentAd();
        assertEquals(1, banner.adViewBgLayout.getChildCount());
        // The inequality shows that a new AdView was made for the second round, and destroyed
        // shows that destroy was called on the first.
        assertTrue(banner.adViewBgLayout.getChildAt(0) != first && first.destroyed);
    }

    @Test
    public void interstitialBidsLoadsShowsAndCloses() {
        FacebookBidder.bidPayload = PAYLOAD;
        AdAdapterInterstitialFacebookBid ad = adapter(new AdAdapterInterstitialFacebookBid());

        ad.bidQueryPrice();
        idle();
        ad.preload();
        idle();
        ad.show();
        // This is checked before idle, so onSdkAdShowing is sent synchronously by show, while the
        // pause and close events come only once the posted show callbacks run.
        assertEquals("onSdkAdShowing", rec.events.get(rec.events.size() - 1));
        idle();

        assertEquals(List.of("OnSdkPriceReady:2.5", "OnSdkFacebookGotEncryptCPM:e2.5", "onSdkAdStartLoading", "onSdkAdLoaded",
                "onSdkAdShowing", "onPauseGameByAd", "onSdkAdClosed"), rec.events);
    }

    @Test
    public void rewardedVideoWatchedGivesRewardNotClose() {
        FacebookBidder.bidPayload = PAYLOAD;
        AdAdapterVideoFacebookBid ad = adapter(new AdAdapterVideoFacebookBid());

        ad.bidQueryPrice();
        idle();
        ad.preload();
        idle();
        ad.show();
        idle();

        // The rewarded sequence ends with the reward event; no onSdkAdClosed is reported.
        assertEquals(List.of("OnSdkPriceReady:2.5", "OnSdkFacebookGotEncryptCPM:e2.5", "onSdkAdStartLoading", "onSdkAdLoaded",
                "onSdkAdShowing", "onPauseGameByAd", "onSdkVideoAdRewardGot"), rec.events);
    }

    @Test
    public void noBidGivesPriceErrorThenLoadErrorWithoutRetry() {
        // bidPayload is still null from setUp, so every format gets FacebookBidder's no-fill
        // failure for placement1.
        for (AdAdapter a : allAdapters()) {
            rec.events.clear();
            ((IAdBidding) a).bidQueryPrice();
            idle();
            load(a);
            // The load error is asserted without idle, so it is reported synchronously, with retry
            // false and a fixed message.
            assertEquals(List.of("OnSdkPriceError:No fill for placement placement1", "onSdkAdLoadError:false:没有请求好的价格数据"), rec.events);
        }
    }

    @Test
    public void loadNoFillGivesRetryFlag() {
        FacebookBidder.bidPayload = PAYLOAD;
        for (AdAdapter a : allAdapters()) {
            ((IAdBidding) a).bidQueryPrice();
            idle();
            // The network no longer knows the bid, so the load answers 1001.
            FacebookBidder.answeredPayloads.clear();
            rec.events.clear();
            load(a);
            idle();
            // Two events are expected: the first is not checked, and the second is a load error
            // with retry true whose text holds the 1001 code and No fill.
            assertEquals(2, rec.events.size());
            assertTrue(rec.events.get(1), rec.events.get(1).matches("onSdkAdLoadError:true:.*1001.*No fill"));
        }
    }

    @Test
    public void destructCallbackDropsAnswersOnTheirWay() {
        FacebookBidder.bidPayload = PAYLOAD;
        for (AdAdapter a : allAdapters()) {
            ((IAdBidding) a).bidQueryPrice();
            ((IAdBidding) a).destructCallback();
            idle();
            assertEquals(List.of(), rec.events);
        }
        AdAdapterInterstitialFacebookBid ad = adapter(new AdAdapterInterstitialFacebookBid());
        ad.bidQueryPrice();
        idle();
        // The same holds for a load: the price events already came through, but the load answer
        // posted after destructCallback is dropped, leaving onSdkAdStartLoading as the last event.
        ad.preload();
        ad.destructCallback();
        idle();
        assertEquals(List.of("OnSdkPriceReady:2.5", "OnSdkFacebookGotEncryptCPM:e2.5", "onSdkAdStartLoading"), rec.events);
    }

    @Test
    public void emptyOrMissingAppIdReportsNoPriceAndShowWithoutAdCloses() {
        FacebookBidder.bidPayload = PAYLOAD;
        // First with an empty app id, then with no platform adapter registered at all,
        // bidQueryPrice must report nothing, not even an error, after idle.
        new AdAdapterFacebookBid().init(activity, FACEBOOK, "");
        for (AdAdapter a : allAdapters()) {
            ((IAdBidding) a).bidQueryPrice();
        }
        AdUtils.registerAdPlatformAdapter(FACEBOOK, null);
        for (AdAdapter a : allAdapters()) {
            ((IAdBidding) a).bidQueryPrice();
        }
        idle();
        assertEquals(List.of(), rec.events);

        // show with nothing loaded reports only onSdkAdClosed, with no onSdkAdShowing before it.
        adapter(new AdAdapterInterstitialFacebookBid()).show();
        assertEquals(List.of("onSdkAdClosed"), rec.events);
    }
}
