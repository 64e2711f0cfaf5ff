/*
 * Drives MainActivity end to end under Robolectric and checks the AdLog lines it writes. The three
 * cases are: the higher bid wins in each of banner, interstitial and video; a lone bidder is
 * shown; and no bids end every format's round before loading. The start helper sets both static
 * bid fields, builds the activity, drains the main looper, then collects the tagged messages in
 * order.
 */
package com.facebook.appevents.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chartboost.heliumsdk.impl.AdLog;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.inmobi.sdk.InMobiSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The static fields are overwritten on every call, so each test sees only the bids it passes
     * in.
     */
    private static List<String> start(String facebookPayload, Double inmobiBid) {
        FacebookBidder.bidPayload = facebookPayload;
        InMobiSdk.bid = inmobiBid;
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> log = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdLog.TAG)) {
            log.add(item.msg);
        }
        return log;
    }

    private static long count(List<String> log, String part) {
        return log.stream().filter(line -> line.contains(part)).count();
    }

    @Test
    public void higherBidderIsShownAndTheOtherLoses() {
        // 250 cents in the Facebook payload is reported as 2.5, which beats InMobi's 1.8, so
        // Facebook wins in all three formats.
        List<String> log = start("{\"price\":250}", 1.8);
        assertTrue(log.contains("AdAdapterBannerFacebookBid : wins at 2.5, AdAdapterBannerInmobiBid loses"));
        assertTrue(log.contains("AdAdapterInterstitialFacebookBid : wins at 2.5, AdAdapterInterstitialInmobiBid loses"));
        assertTrue(log.contains("AdAdapterVideoFacebookBid : wins at 2.5, AdAdapterVideoInmobiBid loses"));
        assertTrue(log.contains("AdAdapterBannerFacebookBid : onSdkAdShowing"));
        assertTrue(log.contains("AdAdapterInterstitialFacebookBid : onSdkAdClosed"));
        assertTrue(log.contains("AdAdapterVideoFacebookBid : onSdkVideoAdRewardGot"));
        // count matches substrings, so this one check covers the InMobi adapter of every format.
        assertEquals(0, count(log, "InmobiBid : onSdkAdShowing"));
    }

    @Test
    public void aLoneBidderIsShown() {
        List<String> log = start(null, 1.8);
        assertTrue(log.contains("AdAdapterBannerInmobiBid : onSdkAdShowing"));
        assertTrue(log.contains("AdAdapterInterstitialInmobiBid : onSdkAdClosed"));
        assertTrue(log.contains("AdAdapterVideoInmobiBid : onSdkVideoAdRewardGot"));
        assertEquals(0, count(log, "FacebookBid : onSdkAdShowing"));
    }

    @Test
    public void noBidEndsTheRound() {
        // With both bids null, each of the three formats logs its no-bid line once and no adapter
        // ever starts loading.
        List<String> log = start(null, null);
        assertEquals(3, count(log, "no bid in this format"));
        assertEquals(0, count(log, "onSdkAdStartLoading"));
    }
}
