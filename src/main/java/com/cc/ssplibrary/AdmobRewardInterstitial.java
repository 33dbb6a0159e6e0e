/*
 * Loads and shows one AdMob rewarded interstitial for MainActivity. Progress is published through
 * MainActivity's static rewardInterstitialState and isRewardInterstitialLoaded fields, and
 * outcomes are reported through MainActivity's callback methods. load() must succeed before
 * show(). show() uses the held ad once; on dismissal it drops the ad and resets the state to None,
 * so every showing needs a new load(). The reward listener only sets isGetReward, and the count,
 * record and reward calls run later on dismissal, and only if that flag was set.
 */
package com.cc.ssplibrary;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import constants.AdConstants;
import constants.RewardState;

/// <summary>
/// 激励插屏管理
/// </summary>
public class AdmobRewardInterstitial {
    private MainActivity main;

    /**
     * Null until a load succeeds and again after dismissal; show() treats null as nothing to show
     * and reports a show failure.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;

    /**
     * Set by the reward listener and read on dismissal. show() resets it for each showing.
     */
    private boolean isGetReward;

    public AdmobRewardInterstitial(MainActivity context) {
        main = context;
        isGetReward = false;
    }

    public void load() {
        // State and flag are reset before the request and set again only in onAdLoaded, so a
        // failed load leaves the flag false and the state LoadFail.
        MainActivity.rewardInterstitialState = RewardState.Loading;
        MainActivity.isRewardInterstitialLoaded = false;

        RewardedInterstitialAd.load(main, AdConstants.RewardInterstitial_ID, new AdRequest.Builder().build(),
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        rewardedInterstitialAd = ad;
                        MainActivity.rewardInterstitialState = RewardState.Loaded;
                        MainActivity.isRewardInterstitialLoaded = true;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The held ad is not cleared here, so an ad kept from an earlier
                        // successful load can still be shown after this failure.
                        MainActivity.rewardInterstitialState = RewardState.LoadFail;
                        main.interstitialRewardLoadFailed();
                    }
                });
    }

    public void show() {

        if (rewardedInterstitialAd == null) {
            main.interstitialRewardShowFailed();
            return;
        }

        isGetReward = false;

        // The callback must be attached before show(), because dismissal and show failure are
        // reported only through it.
        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The reward is paid after the ad closes. The count is incremented before
                // recordRewardInterstitialCount, so the recorded value includes this showing: the
                // first paid showing records 1.
                if (isGetReward) {
                    main.RewardInterstitialCount++;
                    main.recordRewardInterstitialCount();
                    main.giveInterstitialReward();
                }
                main.interstitialRewardClose();

                // Dropping the ad means a second show() without a new load() takes the null branch
                // and reports a show failure.
                rewardedInterstitialAd = null;
                MainActivity.rewardInterstitialState = RewardState.None;
                MainActivity.isRewardInterstitialLoaded = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show leaves the ad held and the state unchanged.
                main.interstitialRewardShowFailed();
            }
        });

        rewardedInterstitialAd.show(main, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                isGetReward = true;
            }
        });
    }
}
