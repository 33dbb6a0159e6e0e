// Stand-in for the IronSource mediation SDK: an in-memory ad server that answers each call at once
// through the listeners. init starts a unit afresh; placements are never capped.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {

    public enum AD_UNIT { BANNER, INTERSTITIAL, REWARDED_VIDEO }

    private static InterstitialListener interstitialListener;

    private static RewardedVideoListener rewardedVideoListener;

    private static boolean interstitialReady;

    private static boolean rewardedVideoAvailable;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        for (AD_UNIT adUnit : adUnits) {
            if (adUnit == AD_UNIT.INTERSTITIAL) {
                interstitialReady = false;
            } else if (adUnit == AD_UNIT.REWARDED_VIDEO) {
                setRewardedVideoAvailable(true);
            }
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        if (banner.destroyed) {
            banner.listener.onBannerAdLoadFailed(new IronSourceError());
        } else {
            banner.listener.onBannerAdLoaded();
        }
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroyed = true;
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        interstitialReady = true;
        // Never calls onInterstitialAdLoadFailed, unlike IronSource, where a load can fail.
        interstitialListener.onInterstitialAdReady();
    }

    public static boolean isInterstitialPlacementCapped(String placementName) {
        // Always false, whatever the placement name.
        return false;
    }

    public static void showInterstitial(String placementName) {
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError());
            return;
        }
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }

    /**
     * Ignores the flag; IronSource would watch network changes.
     */
    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoPlacementCapped(String placementName) {
        return false;
    }

    public static void showRewardedVideo(String placementName) {
        if (!rewardedVideoAvailable) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError());
            return;
        }
        setRewardedVideoAvailable(false);
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
        rewardedVideoListener.onRewardedVideoAdClosed();
        // Available again at once after closing, so a video can be shown repeatedly without any
        // load.
        setRewardedVideoAvailable(true);
    }

    private static void setRewardedVideoAvailable(boolean available) {
        rewardedVideoAvailable = available;
        rewardedVideoListener.onRewardedVideoAvailabilityChanged(available);
    }

    /**
     * Empty lifecycle hooks; IronSource uses them to pause and resume its ads.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
