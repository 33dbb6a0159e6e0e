// Stand-in for Unity's player: an empty view in place of the game, and UnitySendMessage logs what
// the plug-in sends to the game's scripts.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class UnityPlayer {

    private final View view;

    public UnityPlayer(Activity activity) {
        view = new View(activity);
    }

    public View getView() {
        return view;
    }

    /**
     * Does nothing, unlike Unity's player, which pauses the game.
     */
    public void pause() {
    }

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("UnityPlayer", gameObject + " " + methodName + " \"" + message + "\"");
    }
}
