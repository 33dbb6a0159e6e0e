/*
 * Wraps the IronSource interstitial unit: registers a listener, requests loads, and shows the
 * placement when its cap allows. The constructor registers the listener through Init, then
 * initializes the SDK for the interstitial unit. The public isLoaded flag is cleared by load and
 * set by the ready callback, and MainActivity reads it directly. Closing an ad counts it, sends
 * the count to Unity, and requests the next load before telling Unity the ad closed.
 */
package com.cc.ssplibrary;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import constants.AdConstants;

public class IronSourceInsterstitial {

    private MainActivity main;

    /**
     * True from onInterstitialAdReady until the next load call, which also runs after every close.
     */
    public boolean isLoaded;

    private final String TAG = "InterstitialTag";



    public IronSourceInsterstitial(MainActivity context) {
        main = context;
        isLoaded = false;

        Init();

        IronSource.init(main, AdConstants.IronSourceAppKey, IronSource.AD_UNIT.INTERSTITIAL);

    }

    /// <summary>
    /// 创建插屏广告
    /// </summary>
    public void Init() {

        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                isLoaded = true;
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                // Show failures below send the same Unity message, so Unity cannot tell a failed
                // load from a failed show.
                main.interstitialLoadFail();
            }

            @Override
            public void onInterstitialAdOpened() {
                Log.d(TAG, "onInterstitialAdOpened");

            }

            @Override
            public void onInterstitialAdClosed() {
                main.InterstitialCount++;
                main.recordInterstitialCount();

                // Reloading before notifying Unity means isLoaded is already false when Unity
                // handles InterstitialClose.
                load();
                main.interstitialClose();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                main.interstitialLoadFail();
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
    }

    private void createInterstitialAd() {


    }

    /// <summary>
    /// 加载插屏
    /// </summary>
    public void load() {

        isLoaded = false;

        IronSource.loadInterstitial();


    }

    /// <summary>
    /// 显示插页广告
    /// </summary>
    public void show() {

        // Only the placement cap is checked here, not readiness; a capped placement is reported to
        // Unity as not finished loading.
        if (!IronSource.isInterstitialPlacementCapped(AdConstants.PlacementInterstitial)) {
            IronSource.showInterstitial(AdConstants.PlacementInterstitial);

        } else {
            main.interstitialLoadNotFinish();
        }

    }
}
