/*
 * Wraps the IronSource rewarded-video unit, whose readiness comes only from the availability
 * callback, since no load call appears here. The constructor turns on network-state tracking and
 * registers the listener through Init, then initializes the SDK for the rewarded unit. show clears
 * isGetReward, the rewarded callback sets it, and the close callback reads it. A reward is
 * therefore granted and counted only when the rewarded callback fired between show and close.
 * MainActivity reads the public isLoaded flag directly.
 */
package com.cc.ssplibrary;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import constants.AdConstants;

/// <summary>
/// 激励广告管理
/// </summary>
public class IronSourceRewardVideo {
    private MainActivity main;

    public boolean isLoaded;

    /**
     * Set only by onRewardedVideoAdRewarded and cleared at the start of each show.
     */
    private boolean isGetReward;

    private final String TAG = "RewardTag";


    public IronSourceRewardVideo(MainActivity context) {
        main = context;
        isLoaded = false;
        isGetReward = false;
        Init();

        IronSource.init(main, AdConstants.IronSourceAppKey, IronSource.AD_UNIT.REWARDED_VIDEO);
    }

    public void Init() {

        IronSource.shouldTrackNetworkState(main, true);

        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // The reward is paid on close rather than on the rewarded event, so Unity receives
                // GetReward before RewardClose; a user who closes early receives only RewardClose.
                if (isGetReward) {
                    main.RewardVideoCount++;
                    main.recordRewardVideoCount();
                    main.giveReward();
                }
                main.rewardClose();

            }

            @Override
            public void onRewardedVideoAdStarted() {

            }

            @Override
            public void onRewardedVideoAdEnded() {

            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                isGetReward = true;
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                // Unity receives two messages in order: first the not-finished notice, then the
                // show failure.
                main.rewardLoadNotFinish();
                main.rewardShowFailed();
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {

            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {

                //激励视频不需要进行加载了
                if (available) {
                    isLoaded = true;
                } else {
                    isLoaded = false;
                    // Losing availability is reported to Unity as a load failure.
                    main.rewardLoadFailed();
                }
            }
        });

    }

    public void show() {

        isGetReward = false;

        if (!IronSource.isRewardedVideoPlacementCapped(AdConstants.PlacementReward)) {

            // Cleared before showing so isRewardLoaded returns false until the availability
            // callback reports a new ad.
            isLoaded = false;
            IronSource.showRewardedVideo(AdConstants.PlacementReward);
        } else {
            main.rewardLoadNotFinish();
        }


    }
}
