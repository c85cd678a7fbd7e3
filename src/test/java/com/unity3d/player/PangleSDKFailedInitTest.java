/*
 * Checks that when the ad service's init fails, the game's video ad calls still return without
 * throwing, and a rewarded request reports failure to its callback exactly once.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs in a JVM of its own (surefire's reuseForks=false), so PangleSDK has never started here. */
@RunWith(RobolectricTestRunner.class)
public class PangleSDKFailedInitTest {
    @Test
    public void videoAdsFailWithoutACrashWhenTheServiceCouldNotStart() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the stub's init posts fail(-1, "no network") instead of success.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Delivers the posted init failure, so the ad calls below are made after PangleSDK has
        // heard it.
        shadowOf(Looper.getMainLooper()).idle();
        PangleSDKTest.Callback callback = new PangleSDKTest.Callback();
        PangleSDK.showRewardedVideoAd(callback);
        PangleSDK.showFullScreenVideoAd();
        assertEquals(1, callback.failed);
    }
}
