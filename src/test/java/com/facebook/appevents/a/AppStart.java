/*
 * The two static bidder fields are set before buildActivity so that they are already in place when
 * setup runs. The main looper is then drained so that posted bid and load answers are handled
 * before teardown, and only lines tagged AdLog.TAG are printed.
 */
package com.facebook.appevents.a;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chartboost.heliumsdk.impl.AdLog;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.inmobi.sdk.InMobiSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command's host (see README): runs MainActivity under Robolectric with the bids given
 * as -Dfacebook.bid=CENTS and -Dinmobi.bid=CPM, and prints the app's log. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        String facebookBid = System.getProperty("facebook.bid");
        String inmobiBid = System.getProperty("inmobi.bid");
        // An absent property leaves a null payload, which FacebookBidder answers as no fill; a
        // value of 250 becomes {"price":250}, a price of 250 cents.
        FacebookBidder.bidPayload = facebookBid == null ? null : "{\"price\":" + facebookBid + "}";
        // Double.valueOf throws NumberFormatException on a non-numeric property, so the run fails
        // before the activity starts.
        InMobiSdk.bid = inmobiBid == null ? null : Double.valueOf(inmobiBid);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Without this drain the log would hold only what setup did synchronously, not the posted
        // answers.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdLog.TAG)) {
            System.out.println(item.msg);
        }
    }
}
