/*
 * Hosts the Unity player view and links it to the native ad, vibration, analytics and memory
 * helpers. onCreate lays out the Unity view and hides the system bars. It then creates the banner,
 * interstitial, rewarded-video and AdMob reward-interstitial wrappers, plus the vibrator, Firebase
 * and memory helpers. The ad entry points recreate a missing wrapper when needed and post the SDK
 * call through runOnUiThread. Results flow back through the callback methods here, which the
 * wrappers call; these send fixed method names to the Unity object SSPManager through
 * UnitySendMessage. The public counters live here so that each wrapper can raise them.
 */
package com.cc.ssplibrary;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import constants.RewardState;

import java.util.Date;

public class MainActivity extends UnityPlayerActivity {

    VibratorManager vibratorManager;

    View playerView;

    LinearLayout unityViewLayout;

    /**
     * Static, so it is shared by every instance; isRewardInterstitialLoaded returns it unchanged.
     */
    public static boolean isRewardInterstitialLoaded;

    private IronSourceBanner ironSourceBanner;

    private IronSourceInsterstitial ironSourceInsterstitial;

    private IronSourceRewardVideo ironSourceRewardVideo;

    private AdmobRewardInterstitial admobRewardInterstitial;

    //Unity层容器
    private FrameLayout bannerContainer;


    FirebaseController firebaseController;

    private final String TAG = "MainActivityTag";

    private final MainActivity mainActivity = this;

    // 激励插屏状态
    public static RewardState rewardInterstitialState = RewardState.None;

    /**
     * The ad wrappers raise these counters directly, and the matching record method sends the
     * current value to Unity as a decimal string.
     */
    public int BannerCount = 0;

    public int InterstitialCount = 0;

    public int RewardVideoCount = 0;

    public int RewardInterstitialCount = 0;

    private Date startTime;

    private boolean isFinish;

    private MemoryManager memoryManager = null;
    private ActivityManager activityManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInit();

    }

    private void ActivityInit() {
        BannerCount = 0;
        // The layout must be set before the findViewById calls below, which look up both
        // containers in it.
        setContentView(R.layout.activity_banner_ad);

        // mUnityPlayer comes from UnityPlayerActivity; its view is placed inside unityViewLayout
        // so the banner container from the same layout can sit alongside it.
        playerView = mUnityPlayer.getView();

        unityViewLayout = findViewById(R.id.unityViewLayout);

        unityViewLayout.addView(playerView);

        NavigationBarStatusBar(this, true);

        // This local shadows the bannerContainer field, so the field stays null here and
        // loadBannerAd looks the container up again if it has to rebuild the banner.
        FrameLayout bannerContainer = findViewById(R.id.bannerview);

        // The null checks keep a repeated ActivityInit from building second wrappers, each of
        // whose constructors calls IronSource.init again.
        if (ironSourceBanner == null) {
            ironSourceBanner = new IronSourceBanner(this, bannerContainer);
        }

        if (ironSourceInsterstitial == null) {
            ironSourceInsterstitial = new IronSourceInsterstitial(this);
        }

        if (ironSourceRewardVideo == null) {
            ironSourceRewardVideo = new IronSourceRewardVideo(this);
        }

        if (admobRewardInterstitial == null) {
            admobRewardInterstitial = new AdmobRewardInterstitial(this);
        }

        vibratorManager = new VibratorManager(this);

        firebaseController = new FirebaseController();
        firebaseController.Init(this);
        // The controller is initialized before the app-open event is logged through it.
        firebaseController.RecordAppOpen();

        InitMemoryInfo();

        isFinish = false;

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Forwards the resume to the IronSource SDK; onPause forwards the pause after pausing the
        // Unity player.
        IronSource.onResume(this);

    }

    @Override
    protected void onPause() {
        // isFinish is set only to false in this class, so this branch pauses the Unity player on
        // every pause.
        if(!isFinish){
            mUnityPlayer.pause();
        }
        super.onPause();

        IronSource.onPause(this);
    }

    @Override
    protected void onDestroy() {
        if (firebaseController != null) {
            firebaseController = null;
        }
        if (ironSourceBanner != null) {
            ironSourceBanner = null;
        }
        if (ironSourceInsterstitial != null) {
            ironSourceInsterstitial = null;
        }
        if (ironSourceRewardVideo != null) {
            ironSourceRewardVideo = null;
        }
        if (admobRewardInterstitial != null) {
            admobRewardInterstitial = null;
        }
        super.onDestroy();
    }

    /**
     * Has effect only when show is true on API 19 or later. IMMERSIVE_STICKY with the hide flags
     * makes swiped-in bars hide again by themselves, and the LAYOUT flags let content draw
     * underneath them.
     */
    public static void NavigationBarStatusBar(Activity act, boolean show) {
        if (show && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            act.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /// <summary>
    /// 加载横幅广告
    /// </summary>
    public void loadBannerAd() {

        // Rebuilds the banner after onDestroy has nulled the wrapper; the container field is
        // looked up here because ActivityInit kept it only in a local.
        if (ironSourceBanner == null) {
            if (bannerContainer == null) {
                bannerContainer = findViewById(R.id.bannerview);
            }
            ironSourceBanner = new IronSourceBanner(this, bannerContainer);
        }

        // Posted to the UI thread because loading touches the banner's view in the container.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ironSourceBanner.load();
            }
        });

    }

    /// <summary>
    /// 删除横幅广告
    /// </summary>
    public void closeBannerAd() {

        // With no wrapper there is nothing to close; close itself is posted to the UI thread.
        if (ironSourceBanner == null) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ironSourceBanner.close();
            }
        });

    }

    /// <summary>
    /// 加载插页广告
    /// </summary>
    /// <param name="adID"></param>
    public void loadInterstitialAd(String adID) {

        // Creating the wrapper also runs IronSource.init for the interstitial unit.
        if (ironSourceInsterstitial == null) {
            ironSourceInsterstitial = new IronSourceInsterstitial(this);
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ironSourceInsterstitial.load();
            }
        });
    }

    /// <summary>
    /// 是否加载
    /// </summary>
    /// <returns></returns>
    public boolean isInterstitialLoaded() {

        // A missing wrapper is created and reported as not loaded, because a new wrapper starts
        // with isLoaded false.
        if (ironSourceInsterstitial == null) {
            ironSourceInsterstitial = new IronSourceInsterstitial(mainActivity);
            return false;
        }

        return ironSourceInsterstitial.isLoaded;

    }

    /// <summary>
    /// 显示插页广告
    /// </summary>
    public void showInterstitialAd(String adid) {

        // With no wrapper, nothing can be shown; Unity gets InterstitialLoadFail, and the wrapper
        // created here waits for a later load call.
        if (ironSourceInsterstitial == null) {
            ironSourceInsterstitial = new IronSourceInsterstitial(this);
            //发送显示失败广播
            interstitialLoadFail();
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ironSourceInsterstitial.show();
            }
        });

    }

    /// <summary>
    /// 加载激励视频
    /// </summary>
    /// <param name="adID"></param>
    public void loadRewardAd(String adID) {

        // Only makes sure the wrapper exists, since the rewarded wrapper has no load method and
        // learns of availability from its SDK callback.
        if (ironSourceRewardVideo == null) {
            ironSourceRewardVideo = new IronSourceRewardVideo(this);
        }

    }

    public boolean isRewardLoaded() {

        // Same pattern as the interstitial check: a newly created wrapper reports false.
        if (ironSourceRewardVideo == null) {
            ironSourceRewardVideo = new IronSourceRewardVideo(mainActivity);
            return false;
        }

        return ironSourceRewardVideo.isLoaded;

    }

    public void showRewardAd(String ID) {

        // A missing wrapper sends RewardLoadFail to Unity and returns; a later call can show
        // through the wrapper created here.
        if (ironSourceRewardVideo == null) {
            ironSourceRewardVideo = new IronSourceRewardVideo(this);
            // 播放失败
            rewardLoadFailed();
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ironSourceRewardVideo.show();
            }
        });

    }

    /**
     * Maps the enum to the integer Unity receives: None gives 0, Loading 1, Loaded 2, LoadFail 3,
     * and any other value 0.
     */
    public int getRewardInterstitialState() {

        int result = 0;
        switch (rewardInterstitialState) {
            case None:
                result = 0;
                break;
            case Loading:
                result = 1;
                break;
            case Loaded:
                result = 2;
                break;
            case LoadFail:
                result = 3;
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

    public boolean isRewardInterstitialLoaded() {

        return isRewardInterstitialLoaded;

    }

    /**
     * Posted to the UI thread and run on the AdMob wrapper built in ActivityInit.
     */
    public void loadRewardInterstitialAd() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                admobRewardInterstitial.load();
            }
        });
    }


    public void showRewardInterstitialAd() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                admobRewardInterstitial.show();
            }
        });
    }

    /**
     * UnitySendMessage takes a game object name, a method name and a string, so the count goes as
     * text; a count of 5 arrives as "5".
     */
    public void recordBannerCount() {
        UnityPlayer.UnitySendMessage("SSPManager", "RecordAllBannerCount", BannerCount + "");
    }

    public void recordInterstitialCount() {
        UnityPlayer.UnitySendMessage("SSPManager", "RecordAllInterstitialCount", InterstitialCount + "");
    }

    public void recordRewardVideoCount() {
        UnityPlayer.UnitySendMessage("SSPManager", "RecordAllRewardVideoCount", RewardVideoCount + "");
    }

    public void recordRewardInterstitialCount() {
        UnityPlayer.UnitySendMessage("SSPManager", "RecordAllRewardInterstitialCount", RewardInterstitialCount + "");
    }



    /**
     * These notifications carry an empty message; Unity acts on the method name alone.
     */
    public void bannerLoadFailedCallback() {
        //Banner广告加载失败调用此方法
        UnityPlayer.UnitySendMessage("SSPManager", "BannerLoadFail", "");
    }

    public void refreshInitScreen() {
        UnityPlayer.UnitySendMessage("SSPManager", "RefreshInitScreen", "");
    }

    public void refreshBannerScreen() {
        UnityPlayer.UnitySendMessage("SSPManager", "RefreshBannerScreen", "");
    }

    /// <summary>
    /// 激励广告领取奖励
    /// </summary>
    public void giveReward() {
        // Sent from the reward wrapper's close callback only when the rewarded event fired during
        // that show.
        UnityPlayer.UnitySendMessage("SSPManager", "GetReward", "");
    }

    /// <summary>
    /// 激励视频加载失败方法
    /// </summary>
    public void rewardLoadFailed() {
        // Sent when rewarded availability turns false and when showRewardAd finds no wrapper.
        UnityPlayer.UnitySendMessage("SSPManager", "RewardLoadFail", "");
    }

    public void rewardShowFailed() {
        UnityPlayer.UnitySendMessage("SSPManager", "RewardShowFailed", "");
    }

    /// <summary>
    /// 激励视频加载未完成调用此回
    /// </summary>
    public void rewardLoadNotFinish() {
        // Sent when the rewarded placement is capped at show time and also on a rewarded show
        // failure.
        UnityPlayer.UnitySendMessage("SSPManager", "RewardLoadNotFinish", "");
    }

    /// <summary>
    /// 插页广告加载未完成调用此回
    /// </summary>
    public void interstitialLoadNotFinish() {
        // Sent only from IronSourceInsterstitial.show when the placement is capped.
        UnityPlayer.UnitySendMessage("SSPManager", "InterstitialLoadNotFinish", "");
    }

    public void interstitialLoadFail() {
        // Sent for interstitial load failures and show failures, and when showInterstitialAd finds
        // no wrapper.
        UnityPlayer.UnitySendMessage("SSPManager", "InterstitialLoadFail", "");
    }

    public void interstitialClose() {
        UnityPlayer.UnitySendMessage("SSPManager", "InterstitialClose", "");
    }

    public void rewardClose() {
        UnityPlayer.UnitySendMessage("SSPManager", "RewardClose", "");
    }



    public void giveInterstitialReward() {
        UnityPlayer.UnitySendMessage("SSPManager", "GetInterstitialReward", "");
    }

    public void interstitialRewardLoadFailed() {
        UnityPlayer.UnitySendMessage("SSPManager", "InterstitialRewardLoadFail", "");
    }

    public void interstitialRewardClose() {
        UnityPlayer.UnitySendMessage("SSPManager", "InterstitialRewardClose", "");
    }

    public void interstitialRewardShowFailed() {
        UnityPlayer.UnitySendMessage("SSPManager", "InterstitialRewardShowFailed", "");
    }



    /// <summary>
    /// 手机震动
    /// </summary>
    /// <param name="milliseconds">毫秒</param>
    public void vibrate(long milliseconds) {

        // Delegates to the VibratorManager created in ActivityInit.
        vibratorManager.vibrate(milliseconds);
    }

    /// <summary>
    /// 手机震动
    /// </summary>
    /// <param name="pattern">震动的数组，以毫秒为单位
    /// 第一个值是回退延时
    /// 第二个参数是振动时间
    /// 第三个参数是回退时间</param>
    /// <param name="repeat">-1表示不重复，否则为pattern中开始重复的位置</param>
    public void vibrateRepeat(long[] pattern, int repeat) {

        vibratorManager.vibrateRepeat(pattern, repeat);

    }

    /// <summary>
    /// 是否有振动器
    /// </summary>
    /// <returns></returns>
    public boolean hasVibrator() {

        return vibratorManager.hasVibrator();

    }

    /// <summary>
    /// 取消震动
    /// </summary>
    public void cancelVibrator() {

        vibratorManager.cancelVibrator();

    }

    /// <summary>
    /// 打点
    /// </summary>
    /// <param name="name"></param>
    /// <param name="param"></param>
    /// <param name="value"></param>
    public void RecordCustomEvent(String name, String param, String value) {

        // After onDestroy has cleared the controller, events are dropped silently.
        if(firebaseController==null){
            return;
        }

        firebaseController.RecordCustomEvent(name, param, value);

    }

    public void RecordCustomEvent(String name, Bundle bundle) {

        if(firebaseController==null){
            return;
        }

        firebaseController.RecordCustomEvent(name, bundle);

    }


    /// <summary>
    /// 初始化内存信息管理器
    /// </summary>
    private void InitMemoryInfo() {
        // memoryManager is created only here, from ActivityInit. Until then getMemoryInfo returns "".
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        if (memoryManager == null) {
            memoryManager = new MemoryManager(this, activityManager);
        }
    }

    /**
     * The string is total_available_processUse_heapLimit, as joined in MemoryManager.
     */
    public String getMemoryInfo() {

        if(memoryManager==null){
            return "";
        }

        return memoryManager.getMemoryInfo();

    }

    public String getMediationAdapterClassName() {

        return "";
    }
}
