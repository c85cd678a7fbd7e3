package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's launch activity. The Unity engine's own player is a host that is not part of this
 * project; this activity only starts the ad service for the game's scripts.
 */
public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PangleSDK.init(this);
    }
}
