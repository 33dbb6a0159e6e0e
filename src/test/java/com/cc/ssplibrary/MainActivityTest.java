/*
 * Robolectric tests that drive MainActivity through its public methods against the stubbed
 * IronSource, AdMob, Firebase and Unity classes. Each test gets a fresh started activity, then
 * checks the views, state getters and what was logged. Messages to the game are read from
 * ShadowLog under the UnityPlayer tag, where the UnityPlayer stub logs each UnitySendMessage.
 * Analytics events are read under the FirebaseAnalytics tag in the form "name key=value".
 */
package com.cc.ssplibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import constants.FirebaseEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start, postCreate, resume and visible, so the Unity view, the first
     * banner and the app_open event exist before each test body.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    private final MainActivity main = controller.get();

    /**
     * Keeps only the message texts logged under one tag, in log order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What reached the Unity object, e.g. {@code SSPManager GetReward ""}. */
    private static List<String> sent() {
        return logs("UnityPlayer");
    }

    @Test
    public void startPutsUnityViewAndBannerInTheLayout() {
        LinearLayout unityViewLayout = main.findViewById(R.id.unityViewLayout);
        FrameLayout bannerView = main.findViewById(R.id.bannerview);

        // At start the Unity player's view is the first child of unityViewLayout, and a banner
        // layout is already attached.
        assertSame(main.playerView, unityViewLayout.getChildAt(0));
        assertTrue(bannerView.getChildAt(0) instanceof IronSourceBannerLayout);
        // Start must also leave immersive sticky mode set on the decor view.
        assertTrue((main.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
    }

    @Test
    public void bannerComesBackAfterClose() {
        FrameLayout bannerView = main.findViewById(R.id.bannerview);

        // Only the two explicit loads report a count, numbered 1 and 2; the banner created at
        // start sends nothing.
        main.loadBannerAd();
        main.closeBannerAd();
        assertEquals(0, bannerView.getChildCount());
        main.loadBannerAd();

        assertEquals(1, bannerView.getChildCount());
        // A banner brought back after close is pinned to the bottom of the frame.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) bannerView.getChildAt(0).getLayoutParams()).gravity);
        assertEquals(List.of("SSPManager RecordAllBannerCount \"1\"", "SSPManager RecordAllBannerCount \"2\""), sent());
    }

    @Test
    public void bannerLoadFailureReportsAndNextLoadShowsANewBanner() {
        FrameLayout bannerView = main.findViewById(R.id.bannerview);
        // Destroying the start banner outside closeBannerAd leaves the activity holding a
        // destroyed banner, which the stub's loadBanner fails.
        IronSource.destroyBanner((IronSourceBannerLayout) bannerView.getChildAt(0));

        main.loadBannerAd();
        assertEquals(List.of("SSPManager BannerLoadFail \"\""), sent());
        // After the failure, the next load must build a fresh banner; its count is 1, so the
        // failed load did not advance the count.
        main.loadBannerAd();

        assertEquals(1, bannerView.getChildCount());
        assertEquals("SSPManager RecordAllBannerCount \"1\"", sent().get(1));
    }

    @Test
    public void interstitialShowsClosesAndLoadsTheNext() {
        // The stub's loadInterstitial is ready at once, and showInterstitial runs opened,
        // show-succeeded and closed within this call.
        main.loadInterstitialAd("");
        assertTrue(main.isInterstitialLoaded());
        main.showInterstitialAd("");

        assertEquals(List.of("SSPManager RecordAllInterstitialCount \"1\"", "SSPManager InterstitialClose \"\""), sent());
        // Still loaded after closing, although the stub cleared its ready flag on show, so a next
        // interstitial was loaded on close.
        assertTrue(main.isInterstitialLoaded());
    }

    @Test
    public void interstitialShowWithNothingLoadedFails() {
        // Without a load the stub fails the show, and the activity reports this as
        // InterstitialLoadFail, not as a show failure.
        main.showInterstitialAd("");

        assertEquals(List.of("SSPManager InterstitialLoadFail \"\""), sent());
    }

    @Test
    public void rewardVideoPaysAndReportsItsUnavailabilityAsReward() {
        main.loadRewardAd("");
        assertTrue(main.isRewardLoaded());
        main.showRewardAd("");

        // The stub's show first makes the video unavailable, which sends RewardLoadFail. Then the
        // reward sends the count and GetReward, closing sends RewardClose, and the closing
        // availability of true sends nothing.
        assertEquals(List.of("SSPManager RewardLoadFail \"\"", "SSPManager RecordAllRewardVideoCount \"1\"",
                "SSPManager GetReward \"\"", "SSPManager RewardClose \"\""), sent());
        // Loaded again because the stub's show ends by making the video available.
        assertTrue(main.isRewardLoaded());
    }

    @Test
    public void rewardVideoLostOnTheNetworkIsNoLongerLoaded() throws Exception {
        main.loadRewardAd("");
        // Reads, by reflection, the listener the activity registered in the stub's private static
        // field, and then reports the video as withdrawn.
        java.lang.reflect.Field listener = IronSource.class.getDeclaredField("rewardedVideoListener");
        listener.setAccessible(true);
        ((RewardedVideoListener) listener.get(null)).onRewardedVideoAvailabilityChanged(false);

        // An availability of false both clears isRewardLoaded and reports RewardLoadFail.
        assertFalse(main.isRewardLoaded());
        assertEquals(List.of("SSPManager RewardLoadFail \"\""), sent());
    }

    @Test
    public void rewardInterstitialLoadsPaysAndResets() {
        main.loadRewardInterstitialAd();
        // The stub load calls onAdLoaded synchronously, so AdmobRewardInterstitial has already set
        // Loaded, which the getter gives as 2.
        assertEquals(2, main.getRewardInterstitialState());
        assertTrue(main.isRewardInterstitialLoaded());
        main.showRewardInterstitialAd();

        // Same order as the dismissal callback: count, reward, then close. After that the state
        // None reads as 0 and the loaded flag is false.
        assertEquals(List.of("SSPManager RecordAllRewardInterstitialCount \"1\"",
                "SSPManager GetInterstitialReward \"\"", "SSPManager InterstitialRewardClose \"\""), sent());
        assertEquals(0, main.getRewardInterstitialState());
        assertFalse(main.isRewardInterstitialLoaded());
    }

    @Test
    public void rewardInterstitialShowWithoutANewLoadFails() {
        main.loadRewardInterstitialAd();
        main.showRewardInterstitialAd();
        main.showRewardInterstitialAd();

        // The first showing sends three messages, so subList(3, …) keeps only what the second show
        // sends: the ad was dropped on dismissal, so show() reports failure.
        assertEquals(List.of("SSPManager InterstitialRewardShowFailed \"\""), sent().subList(3, sent().size()));
    }

    @Test
    public void vibration() {
        // ShadowVibrator records the last duration, pattern, repeat index and whether cancel ran.
        ShadowVibrator vibrator = Shadows.shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE));

        main.vibrate(300);
        assertTrue(vibrator.isVibrating());
        assertEquals(300, vibrator.getMilliseconds());
        main.vibrateRepeat(new long[]{0, 200, 100}, -1);
        assertArrayEquals(new long[]{0, 200, 100}, vibrator.getPattern());
        assertEquals(-1, vibrator.getRepeat());
        main.cancelVibrator();
        assertTrue(vibrator.isCancelled());

        assertTrue(main.hasVibrator());
        // hasVibrator asks the service on every call, so the changed shadow answer is seen at
        // once.
        vibrator.setHasVibrator(false);
        assertFalse(main.hasVibrator());
    }

    @Test
    public void analyticsEventsAreLoggedUntilDestroy() {
        main.RecordCustomEvent("level_end", "level", "3");
        Bundle bundle = new Bundle();
        bundle.putString("item", "sword");
        bundle.putInt("price", 100);
        main.RecordCustomEvent("purchase", bundle);
        controller.pause().stop().destroy();
        main.RecordCustomEvent("level_end", "level", "4");

        // app_open comes from the activity start, each event is formatted by the stub as "name
        // key=value", and the level 4 event recorded after destroy must be absent.
        assertEquals(List.of("app_open", "level_end level=3", "purchase item=sword price=100"), logs("FirebaseAnalytics"));
    }

    @Test
    public void memoryInfoGivesFourFigures() {
        // The result is four figures joined by underscores, and the third carries an MB suffix.
        String[] figures = main.getMemoryInfo().split("_");

        assertEquals(4, figures.length);
        assertTrue(figures[2].endsWith("MB"));
    }

    @Test
    public void errorCodesNameTheirOwnTables() {
        // The two lookups use separate tables: code 1 has a different name in each, and code 4 has
        // a name only in the reward table, so the other gives the bare "Error Code 4".
        assertEquals("Error Code 1 : ERROR_CODE_INVALID_REQUEST", FirebaseEvent.GetErrorCode(1));
        assertEquals("Error Code 1 : ERROR_CODE_AD_REUSED", FirebaseEvent.GetRewardErrorCode(1));
        assertEquals("Error Code 4", FirebaseEvent.GetErrorCode(4));
        assertEquals("Error Code 4 : ERROR_CODE_MEDIATION_SHOW_ERROR", FirebaseEvent.GetRewardErrorCode(4));
    }
}
