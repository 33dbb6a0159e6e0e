// Stand-in for Unity's UnityPlayerActivity: a plain Activity that makes the player on create.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike Unity's activity, the player is not set as the content view.
        mUnityPlayer = new UnityPlayer(this);
    }
}
