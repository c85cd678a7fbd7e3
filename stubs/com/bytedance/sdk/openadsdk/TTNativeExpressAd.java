// Stand-in for the ad service's SDK (Pangle): not the real service. render() posts a placeholder
// banner of the slot's size in dp, one solid colour with the word "Ad"; a click on it stands for
// the banner's close mark and reports to the dislike callback. With a slide interval set, the
// banner renders again after each interval, as a carousel does, until it is closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context mContext;
    private final AdSlot mSlot;
    private int mSlideIntervalTime;
    private boolean mClosed;
    private ExpressAdInteractionListener mListener;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot) {
        mContext = context;
        mSlot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setSlideIntervalTime(int intervalTime) {
        mSlideIntervalTime = intervalTime;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        mDislikeCallback = callback;
    }

    public void render() {
        Log.i(TTAdSdk.TAG, "render: " + mSlot.codeId + " " + mSlot.width + "x" + mSlot.height + "dp");
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (mClosed) {
                    return;
                }
                float density = mContext.getResources().getDisplayMetrics().density;
                TextView view = new TextView(mContext);
                view.setText("Ad");
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        Math.round(mSlot.width * density), Math.round(mSlot.height * density)));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i(TTAdSdk.TAG, "banner closed: " + mSlot.codeId);
                        mClosed = true;
                        if (mDislikeCallback != null) {
                            mDislikeCallback.onShow();
                            mDislikeCallback.onSelected(0, "Not interested", false);
                        }
                    }
                });
                if (mListener != null) {
                    mListener.onRenderSuccess(view, mSlot.width, mSlot.height);
                }
                if (mSlideIntervalTime > 0) {
                    TTAdSdk.postDelayed(this, mSlideIntervalTime);
                }
            }
        });
    }
}
