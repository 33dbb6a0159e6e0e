// Stand-in for AdMob's reward, handed to the reward listener.
package com.google.android.gms.ads.rewarded;

/**
 * No amount or type, unlike AdMob's RewardItem.
 */
public interface RewardItem {
}
