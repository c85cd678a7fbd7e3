// Stand-in for the ad service's SDK (Pangle): not the real service. A show plays the whole
// video at once and grants the reward: it posts onAdShow, onVideoComplete, onRewardVerify,
// onRewardArrived and onAdClose.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class TTRewardVideoAd {
    private final String mCodeId;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(String codeId) {
        mCodeId = codeId;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
        Log.i(TTAdSdk.TAG, "showRewardVideoAd: " + mCodeId + " " + scenes + " " + scene);
        // One posted task fires every event back to back and never calls onSkippedVideo or
        // onVideoError, unlike the real SDK, which plays the video in its own activity.
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAdShow();
                    mListener.onVideoComplete();
                    mListener.onRewardVerify(true, 1, "reward", 0, "");
                    mListener.onRewardArrived(true, 0, new Bundle());
                    mListener.onAdClose();
                }
            }
        });
    }
}
