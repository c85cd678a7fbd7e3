// Stand-in for the ad service's SDK (Pangle): not the real service.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int index, String value, boolean enforce);

        void onCancel();
    }
}
