/*
 * Drives PangleSDK through UnityPlayerActivity and checks its effects two ways: the request lines
 * the stub SDK logs under the "AdService" tag, counted by asked, and the banner container the
 * activity adds as the last child of its content view. The stub answers only on the main Looper,
 * so frames delivers those answers, and a test can check state both before and after the ad
 * service replies.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Each test launches the game's activity, as Android does, and calls PangleSDK as the scripts do. */
@RunWith(RobolectricTestRunner.class)
public class PangleSDKTest {
    /**
     * The container taken from the launched activity; every test reads its visibility and
     * children.
     */
    private ViewGroup banner;

    /** Counts the game's calls to the script callback. */
    static class Callback implements IAdsCompletedCallback {
        int rewarded;
        int failed;

        @Override
        public void onRewardedVideoCompletedCall() {
            rewarded++;
        }

        @Override
        public void onAdShowFailedCall() {
            failed++;
        }
    }

    @Before
    public void launch() {
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Runs the stub's init answer and the loads and banner render that follow, so a test
        // starts with every ad ready and the banner filled.
        frames();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Relies on the banner container being the last child added to the content view.
        banner = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    private static void frames() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many of the ad service's log lines start with the request's name. */
    private static int asked(String request) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdService")) {
            // The colon keeps one request name from also matching a longer name that starts with
            // it.
            n += item.msg.startsWith(request + ":") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void startInitialisesTheServiceAndReadiesEveryAd() {
        assertEquals(1, asked("init"));
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        Callback callback = new Callback();
        PangleSDK.showFullScreenVideoAd();
        PangleSDK.showRewardedVideoAd(callback);
        assertEquals(1, asked("showFullScreenVideoAd"));
        assertEquals(1, asked("showRewardVideoAd"));
        assertEquals(0, callback.failed);
    }

    @Test
    public void showBannerAdHidesAndShowsTheContainer() {
        PangleSDK.showBannerAd(false);
        assertEquals(View.GONE, banner.getVisibility());
        PangleSDK.showBannerAd(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void dismissingTheBannerEmptiesItAndAsksForNoOther() {
        banner.getChildAt(0).performClick();
        frames();
        assertEquals(0, banner.getChildCount());
        // The single load is the one made at launch, so closing the banner asked for no
        // replacement.
        assertEquals(1, asked("loadBannerExpressAd"));
    }

    @Test
    public void interstitialIsShownOnceAndASecondCallOnlyLoads() {
        // The launch load also counts, so 2 loads means the second call found no ad ready (the
        // first show's events are still queued) and asked for one instead of showing.
        PangleSDK.showFullScreenVideoAd();
        PangleSDK.showFullScreenVideoAd();
        assertEquals(1, asked("showFullScreenVideoAd"));
        assertEquals(2, asked("loadFullScreenVideoAd"));
        // Delivers the queued close and load answers, after which an ad is ready again.
        frames();
        PangleSDK.showFullScreenVideoAd();
        assertEquals(2, asked("showFullScreenVideoAd"));
    }

    @Test
    public void rewardedVideoRewardsAfterTheCloseAndFailsAtOnceWithNoAd() {
        Callback shown = new Callback();
        Callback early = new Callback();
        PangleSDK.showRewardedVideoAd(shown);
        // The first call took the only ready ad, so this one fails at once and loads, making 2
        // loads together with the launch's.
        PangleSDK.showRewardedVideoAd(early);
        assertEquals(1, asked("showRewardVideoAd"));
        assertEquals(0, shown.rewarded);
        assertEquals(1, early.failed);
        assertEquals(2, asked("loadRewardVideoAd"));
        // The reward reaches shown only after the posted events, ending with onAdClose, have run;
        // early gets nothing later.
        frames();
        assertEquals(1, shown.rewarded);
        assertEquals(0, shown.failed);
        assertEquals(0, early.rewarded);
    }

    @Test
    public void eachCloseReadiesTheNextVideoAd() {
        Callback callback = new Callback();
        PangleSDK.showFullScreenVideoAd();
        PangleSDK.showRewardedVideoAd(callback);
        // The closes delivered here leave both ads ready again, so the second pair shows instead
        // of failing.
        frames();
        PangleSDK.showFullScreenVideoAd();
        PangleSDK.showRewardedVideoAd(callback);
        assertEquals(2, asked("showFullScreenVideoAd"));
        assertEquals(2, asked("showRewardVideoAd"));
        assertEquals(0, callback.failed);
    }

    @Test
    public void aHiddenBannerStaysHiddenWhenTheCarouselRendersAgain() {
        View first = banner.getChildAt(0);
        PangleSDK.showBannerAd(false);
        // Advances the clock 30 seconds, long enough here for the carousel to render a new view,
        // as assertNotSame checks, while the container must stay GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNotSame(first, banner.getChildAt(0));
        assertEquals(View.GONE, banner.getVisibility());
        // The choice outlives the activity in this process, so the next test starts shown.
        PangleSDK.showBannerAd(true);
    }
}
