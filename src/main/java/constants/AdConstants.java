/*
 * Holds ad configuration as static string constants: placement names, an app key, and two parallel
 * sets of AdMob ids (release and test). Each set has an app id plus interstitial, rewarded
 * interstitial, rewarded and banner unit ids.
 */
package constants;

public class AdConstants {
    public static final String APP_TOKEN = "YOUR_APP_TOKEN";

    public static final String PlacementInterstitial = "DefaultInterstitial";
    public static final String PlacementReward = "DefaultRewardedVideo";
    public static final String PlacementBanner = "DefaultBanner";

    public static final String IronSourceAppKey = "YOUR_IRONSOURCE_APP_KEY";


    //admob releaseid
    public static final String Admob_APP_ID = "YOUR_ADMOB_APP_ID";
    /**
     * Each release id has a counterpart below with the same name prefixed by Test_, so switching
     * sets means swapping that prefix.
     */
    public static final String InterstitialA_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static final String RewardInterstitial_ID = "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID";
    public static final String Reward_ID = "YOUR_REWARDED_AD_UNIT_ID";
    public static final String Banner_ID = "YOUR_BANNER_AD_UNIT_ID";

    //admob testid
    public static final String Test_Admob_APP_ID = "ca-app-pub-3940256099942544~3347511713";
    public static final String Test_InterstitialA_ID = "ca-app-pub-3940256099942544/1033173712";
    public static final String Test_RewardInterstitial_ID = "ca-app-pub-3940256099942544/5354046379";
    public static final String Test_Reward_ID = "ca-app-pub-3940256099942544/5224354917";
    public static final String Test_Banner_ID = "ca-app-pub-3940256099942544/6300978111";
}
