// Stand-in for the ad service's SDK (Pangle): not the real service. It answers on the main
// Looper, never inside the call that asked, and logs what the game asked of it under TAG. Its
// init fails when the device has no connected network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdSdk {
    static final String TAG = "AdService";
    private static final TTAdManager sAdManager = new TTAdManager();
    private static boolean sInitSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        Log.i(TAG, "init: appId=" + config.appId + " appName=" + config.appName);
        final NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        post(new Runnable() {
            @Override
            public void run() {
                if (network == null || !network.isConnected()) {
                    callback.fail(-1, "no network");
                    return;
                }
                sInitSuccess = true;
                callback.success();
            }
        });
    }

    public static boolean isInitSuccess() {
        return sInitSuccess;
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }

    static void post(Runnable answer) {
        postDelayed(answer, 0);
    }

    static void postDelayed(Runnable answer, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMillis);
    }
}
