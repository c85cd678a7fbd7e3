/*
 * Plays one scripted session and prints what happens instead of asserting: ShadowLog.stream sends
 * the stub's AdService lines to standard output, interleaved with the ">> " lines from say. It
 * launches the activity, hides and shows the banner, asks twice for each video ad, then clicks the
 * banner away, idling the main Looper wherever the stub's posted answers should arrive.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The example: plays the hosts' part. Android launches the game's activity, then the game's
 * scripts call PangleSDK as they would. Run it with {@code mvn -B test -Dtest=UnityHostExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    private ViewGroup banner;

    @Test
    public void play() {
        // Set before the launch so the init and first load lines are printed too.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        frames();
        ViewGroup content = activity.findViewById(android.R.id.content);
        banner = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        say("banner container at the bottom centre: "
                + (((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity == (Gravity.BOTTOM | Gravity.CENTER)));
        showBanner();

        say("script: showBannerAd(false)");
        PangleSDK.showBannerAd(false);
        showBanner();
        say("script: showBannerAd(true)");
        PangleSDK.showBannerAd(true);
        showBanner();

        say("script: showFullScreenVideoAd() twice");
        PangleSDK.showFullScreenVideoAd();
        PangleSDK.showFullScreenVideoAd();
        // Lets the first show's events and the load from the second call come back before the
        // rewarded requests.
        frames();

        IAdsCompletedCallback callback = new IAdsCompletedCallback() {
            @Override
            public void onRewardedVideoCompletedCall() {
                say("script callback: onRewardedVideoCompletedCall (reward the player)");
            }

            @Override
            public void onAdShowFailedCall() {
                say("script callback: onAdShowFailedCall (no ad ready)");
            }
        };
        say("script: showRewardedVideoAd(callback) twice");
        PangleSDK.showRewardedVideoAd(callback);
        // This second call comes before the first one's events are delivered, so it should print
        // onAdShowFailedCall.
        PangleSDK.showRewardedVideoAd(callback);
        frames();

        say("player: clicks the banner's close mark");
        banner.getChildAt(0).performClick();
        frames();
        showBanner();
    }

    private void showBanner() {
        // After the banner is emptied, getChildAt(0) gives null, which prints as "null".
        say("banner container: " + (banner.getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE")
                + ", ad view: " + banner.getChildAt(0));
    }

    /** The game's frames go on: the main Looper runs what the ad service posted. */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void say(String line) {
        System.out.println(">> " + line);
    }
}
