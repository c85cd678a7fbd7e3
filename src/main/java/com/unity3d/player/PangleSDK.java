/*
 * Wraps an ad SDK for a Unity activity. init configures the SDK, and once it reports success it
 * creates the shared request object and starts loading a banner, an interstitial full-screen video
 * and a rewarded video. All state is static, so one activity and at most one loaded ad of each
 * full-screen kind are held at a time. Each show method uses up its loaded ad by nulling the
 * field. The next load starts from that ad's close callback or, when nothing was loaded, from the
 * show call itself. Rewarded videos report to an IAdsCompletedCallback, which hears of success
 * only after the reward was verified and the ad closed.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

public class PangleSDK {
    /**
     * Tag for every Log call in this class.
     */
    private static String TAG = "------------>>PangleSDK";
    //Pangle ---> AppID
    private static final String APP_ID = "YOUR_PANGLE_APP_ID";
    //Pangle ---> Banner广告位ID
    private static final String AD_BANNER_ID = "YOUR_BANNER_CODE_ID";
    //Pangle ---> 插页广告位ID
    private static final String AD_INTER_ID = "YOUR_INTERSTITIAL_CODE_ID";
    //Pangle ---> 激励视频广告位ID
    private static final String AD_REWARDEDVIDEO_ID = "YOUR_REWARDED_VIDEO_CODE_ID";

    /**
     * mIAdCompletedCallback
     * 视频广告回调接口
     */
    private static IAdsCompletedCallback mIAdCompletedCallback;

    /**
     * mActivity
     * 当前Activity
     */
    private  static  Activity mActivity;
    /**
     * Stays null until SDK init succeeds, and the interstitial and rewarded loaders return early
     * while it is null.
     */
    private static TTAdNative mTTAdNative;//广告请求对象;
    /**
     * Call this before any show method. Loading needs mTTAdNative, which is set only in success,
     * and the first banner, interstitial and rewarded loads also start only there. Until then a
     * load does nothing.
     */
    static protected void init(final Activity activity)
    {
        // Stored before the SDK starts because the show methods and the banner loader all use this
        // activity to host ads and run UI work.
        mActivity=activity;
        //接入csj
        TTAdSdk.init(activity, new TTAdConfig.Builder()
                .appId(APP_ID)
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(false)
                .appName("挪车冲冲冲")
                .supportMultiProcess(false)
                .needClearTaskReset()
                .build(), new TTAdSdk.InitCallback() {
            // Creates the request object for the activity passed to init, then starts all three
            // loads in order. The banner load is posted to the UI thread, while the other two
            // request at once.
            @Override
            public void success() {
                Log.i(TAG, "success: " + TTAdSdk.isInitSuccess());
                //创建广告请求对象
                mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
                //创建广告布局
                loadBannerAd();
                //初始化加载插页广告
                loadFullScreenVideoAd();
                //初始化激励视频广告
                loadRewardedVideoAd();
            }
            @Override
            public void fail(int code, String msg) {
                // Failure is only logged. mTTAdNative stays null, so later loads return
                // immediately and shows fall back to loads that also do nothing.
                Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
            }
        });

        //按需申请权限
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
    }

    /**
     *   显示或隐藏banner广告
     */
    private static FrameLayout mBannerView;
    /**
     * The last requested banner visibility, true at start. A banner that loads or renders later
     * applies it.
     */
    static private boolean isShowBannerAd = true;
    /**
     * Does nothing before the banner container exists and does not store isShow then, so a hide
     * request made before init finishes is dropped.
     */
    static protected  void showBannerAd(boolean isShow){
        if (mBannerView!=null) {
            isShowBannerAd=isShow;
            // getChildAt(0) is null while no ad view is attached yet.
            Log.w(TAG, "showBannerAd: " + mBannerView.getChildAt(0));
            if (!isShow) {
                // GONE also removes the container from layout, not just from sight.
                mBannerView.setVisibility(View.GONE);
            } else {
                mBannerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 插页广告
     */
    private static TTFullScreenVideoAd mFullScreenVideoAd;
    /**
     * If no interstitial is ready, this only starts a load and shows nothing, so the caller has to
     * call again later.
     */
    static protected void showFullScreenVideoAd(){
        if (mFullScreenVideoAd!=null) {
            mFullScreenVideoAd.showFullScreenVideoAd(mActivity);
            // Cleared so the same ad is never shown twice. The replacement is loaded from
            // onAdClose.
            mFullScreenVideoAd = null;
        }else {
            loadFullScreenVideoAd();
        }
    }

    /**
     * 激励视频广告
     */
    private static TTRewardVideoAd mRewardVideoAd = null;
    /**
     * Set by onRewardVerify and reset for each newly loaded ad.
     */
    private static boolean isWatchCompleted = false;
    /**
     * The callback is told either that showing failed right away or, later, that the video was
     * completed. An unverified close produces no call at all.
     */
    static protected void showRewardedVideoAd(IAdsCompletedCallback iAdCompletedCallback){
        //在获取到广告后展示
        if (mRewardVideoAd != null) {
            // Stored only when an ad is actually shown, replacing any earlier callback. onAdClose
            // reads it.
            mIAdCompletedCallback = iAdCompletedCallback;
            //展示广告，并传入广告展示的场景
            mRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            mRewardVideoAd = null;
        } else {
            // Reports failure immediately when no ad is ready, then requests one for a later call.
            iAdCompletedCallback.onAdShowFailedCall();
            //请求广告
            loadRewardedVideoAd();
        }
    }








    //-----------------------------------------------init-------------------------------------------------


    /**
     * 展示banner广告
     */
    private static TTNativeExpressAd.ExpressAdInteractionListener mBannerListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
        }

        @Override
        public void onAdShow(View view, int type) {
        }

        // A render failure leaves the container's previous content as it was.
        @Override
        public void onRenderFail(View view, String msg, int code) {
        }

        //渲染成功回调
        @Override
        public void onRenderSuccess(View view, float width, float height) {
            //render the ad success,into show in the layout
            mBannerView.removeAllViews();
            // removeAllViews before addView keeps at most one ad view inside the container.
            mBannerView.addView(view);
            // Each render, the carousel's too, keeps the last requested visibility (shown at first).
            showBannerAd(isShowBannerAd);
        }
    };
    /**
     * Choosing a dislike option empties the container but leaves it in the layout. No new banner
     * is requested here.
     */
    private static TTAdDislike.DislikeInteractionCallback mBannerDislikeListener = new TTAdDislike.DislikeInteractionCallback() {
        @Override
        public void onShow() {

        }

        @Override
        public void onSelected(int index, String value, boolean enforce) {
            mBannerView.removeAllViews();
        }

        @Override
        public void onCancel() {

        }
    };
    /**
     * 加载Banner尺寸广告
     */
    private static void loadBannerAd(){
        // View creation and addContentView must run on the UI thread, so the work is posted there
        // whichever thread calls this.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //间距屏幕底部
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                // A fresh container is added over the activity content each time this runs, sized
                // to wrap its ad and anchored bottom center.
                mBannerView = new FrameLayout(mActivity);
                mActivity.addContentView(mBannerView, layoutParams );
                // Asks for one template banner of 350 by 45 dp.
                AdSlot adSlot = new AdSlot.Builder()
                        //Banner广告位ID
                        .setCodeId(AD_BANNER_ID)
                        //支持DeepLink
                        .setSupportDeepLink(true)
                        //数量为1
                        .setAdCount(1)
                        //期望模板广告view的size,单位dp
                        .setExpressViewAcceptedSize(350, 45)
                        //广告Load的类型
                        .setAdLoadType(TTAdLoadType.PRELOAD)
                        .build();

                // Relies on mTTAdNative being set. This is only called from the init success
                // callback.
                mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // A load error clears any earlier banner and does not retry.
                        mBannerView.removeAllViews();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        // Only the first ad is used, matching the count of 1 requested.
                        TTNativeExpressAd bannerAd = list.get(0);
                        //设置轮播时间
                        bannerAd.setSlideIntervalTime(30 * 1000);
                        bannerAd.render();

                        // Applies the stored visibility now, before the render result arrives.
                        mBannerView.setVisibility(isShowBannerAd ? View.VISIBLE : View.GONE);

                        //设置交互回调
                        bannerAd.setExpressInteractionListener(mBannerListener);

                        //设置dislike点击回调
                        bannerAd.setDislikeCallback(mActivity,mBannerDislikeListener);
                    }
                });
            }
        });
    }


    /**
     * 插屏广告
     */
    private static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener=new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdVideoBarClick() {

        }

        @Override
        public void onAdClose() {
            // Closing an interstitial immediately loads the next one, so a later show has an ad
            // ready.
            loadFullScreenVideoAd();
        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onSkippedVideo() {

        }
    };
    private static void loadFullScreenVideoAd(){
        if (mTTAdNative == null) {
            return;
        }
        AdSlot adSlot=new AdSlot.Builder()
                //插页ID
                .setCodeId(AD_INTER_ID)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Errors are ignored. mFullScreenVideoAd stays null, so the next show call triggers
            // another load.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                // Overwrites any earlier loaded ad that was never shown.
                mFullScreenVideoAd=fullScreenVideoAd;
                // Without this listener, closing the ad would not start the next load.
                mFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {

            }
        });
    }


    /**
     * 激励视频广告加载回调
     * onError 加载广告失败的回调
     * onRewardVideoCached 广告cache成功的回调
     * onRewardVideoAdLoad 广告加载成功的回调
     */
    private static final TTAdNative.RewardVideoAdListener mRewardVideoAdListener = new TTAdNative.RewardVideoAdListener() {

        @Override
        public void onError(int code, String message) {
            // Only logged. No retry happens until showRewardedVideoAd finds no ad.
            Log.i(TAG, "loadRewardVideoAd err: " + code + " message:" + message);
        }

        @Override
        public void onRewardVideoCached() {
            Log.w(TAG, "Callback --> onRewardVideoCached");
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            Log.e(TAG, "Callback --> onRewardVideoAdLoad");
            // Reset so a verification from the previous ad does not count for this one.
            isWatchCompleted = false;
            mRewardVideoAd=ad;
            // A new listener per ad, all sharing the static flag and callback.
            mRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdVideoBarClick() {

                }

                @Override
                public void onAdClose() {
                    Log.w(TAG, "onAdClose: ");
                    // The next rewarded ad is requested first, then the callback is told of
                    // completion only if the reward was verified. For example, a user who skips
                    // before verification closes with the flag still false, so no call is made.
                    loadRewardedVideoAd();
                    if (isWatchCompleted) {
                        if (mIAdCompletedCallback!=null) {
                            mIAdCompletedCallback.onRewardedVideoCompletedCall();
                        }
                    }
                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError() {
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {
                    Log.i(TAG, "onRewardVerify code: " + code + " message: " + message + " showCSJRewardVideo:" + mRewardVideoAd);
                    // A false result leaves the flag unchanged, so it can only move from false to
                    // true within one ad.
                    if (rewardVerify) {
                        //奖励验证通过,记为观看完毕
                        isWatchCompleted = true;
                    }
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                }

                @Override
                public void onSkippedVideo() {

                }
            });
        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ad) {

        }
    };


    /**
     * 激励视频广告
     */
    private static void loadRewardedVideoAd(){
        // Returns silently before init succeeds, which is why an early show just fails.
        if (mTTAdNative == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AD_REWARDEDVIDEO_ID) //ad ID num
                .setOrientation(TTAdConstant.VERTICAL)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, mRewardVideoAdListener);
    }










}
