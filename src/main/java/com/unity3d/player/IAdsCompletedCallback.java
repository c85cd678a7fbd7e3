package com.unity3d.player;

/**
 * 视频广告回调接口: implemented by the game's scripts and handed to PangleSDK.showRewardedVideoAd.
 */
public interface IAdsCompletedCallback {
    void onRewardedVideoCompletedCall();

    void onAdShowFailedCall();
}
