// Stand-in for the ad service's SDK (Pangle): not the real service.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD,
    LOAD
}
