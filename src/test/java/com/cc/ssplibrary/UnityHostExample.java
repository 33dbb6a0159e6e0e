/*
 * Runs each of MainActivity's public entry points once, in a fixed order with every ad kind loaded
 * before it is shown, and prints the resulting log and getter values to standard output as a
 * readable walkthrough; it asserts nothing.
 */
package com.cc.ssplibrary;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches MainActivity under Robolectric and plays the Unity scripts' part, calling
 * its public methods as the game would. Every message for "SSPManager" is printed as an
 * I/UnityPlayer line, every analytics event as an I/FirebaseAnalytics line.
 * Run it with: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        // Set before the activity is built, so the app_open event logged during setup reaches the
        // console too.
        ShadowLog.stream = System.out;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.loadBannerAd();
        // Close followed by a new load shows a banner being brought back, with its count reported
        // as 2.
        main.closeBannerAd();
        main.loadBannerAd();

        main.loadInterstitialAd("");
        System.out.println("isInterstitialLoaded: " + main.isInterstitialLoaded());
        // With the stubs every show completes inside the call, so later lines already see the
        // closed state.
        main.showInterstitialAd("");

        main.loadRewardAd("");
        System.out.println("isRewardLoaded: " + main.isRewardLoaded());
        main.showRewardAd("");

        main.loadRewardInterstitialAd();
        // Printed between load and show, while the rewarded interstitial is loaded; the print
        // after the show follows dismissal and the reset to None.
        System.out.println("getRewardInterstitialState: " + main.getRewardInterstitialState()
                + ", isRewardInterstitialLoaded: " + main.isRewardInterstitialLoaded());
        main.showRewardInterstitialAd();
        System.out.println("getRewardInterstitialState: " + main.getRewardInterstitialState());

        System.out.println("hasVibrator: " + main.hasVibrator());
        main.vibrate(300);
        main.vibrateRepeat(new long[]{0, 200, 100}, -1);
        main.cancelVibrator();

        main.RecordCustomEvent("level_end", "level", "3");
        Bundle bundle = new Bundle();
        bundle.putString("item", "sword");
        bundle.putInt("price", 100);
        main.RecordCustomEvent("purchase", bundle);

        // Prints four figures joined by underscores.
        System.out.println("getMemoryInfo: " + main.getMemoryInfo());
    }
}
