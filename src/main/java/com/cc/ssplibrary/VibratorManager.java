/*
 * Fetches the system Vibrator service once at construction and forwards MainActivity's vibration
 * calls to it.
 */
package com.cc.ssplibrary;

import android.content.Context;
import android.os.Vibrator;

/**
 * Runs the device's vibrator for MainActivity's vibration calls.
 */
public class VibratorManager {

    private Vibrator vibrator;

    public VibratorManager(MainActivity activity) {
        // Fetched once here; every method uses this field, so none can run before construction.
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /// <summary>
    /// 震动指定毫秒
    /// </summary>
    public void vibrate(long milliseconds) {
        vibrator.vibrate(milliseconds);
    }

    /// <summary>
    /// 按pattern震动，repeat为-1时不重复，否则为pattern中开始重复的位置
    /// </summary>
    public void vibrateRepeat(long[] pattern, int repeat) {
        vibrator.vibrate(pattern, repeat);
    }

    public boolean hasVibrator() {
        return vibrator.hasVibrator();
    }

    public void cancelVibrator() {
        // Stops both one-shot and patterned vibration.
        vibrator.cancel();
    }
}
