/*
 * Builds an IronSource banner view, pins it to the bottom of a container supplied by MainActivity,
 * and loads it into the banner placement on request. The constructor builds the view and listener
 * through Init, then initializes the SDK for the banner unit. A successful load shows the view,
 * raises MainActivity's BannerCount and reports it to Unity. A failed load empties the container
 * and nulls the field, and close destroys the banner and nulls it too, so load rebuilds the view
 * whenever the field is null.
 */
package com.cc.ssplibrary;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import constants.AdConstants;

/**
 * 广告管理
 */
public class IronSourceBanner {

    /**
     * Owning activity; it holds the load counter and receives the failure callback.
     */
    private MainActivity main;

    private IronSourceBannerLayout banner;

    //Unity层容器
    private FrameLayout bannerContainer;

    private final String TAG = "BannerTag";

    public IronSourceBanner(MainActivity context, FrameLayout bannerView) {

        main = context;

        bannerContainer = bannerView;

        Init();

        IronSource.init(main, AdConstants.IronSourceAppKey, IronSource.AD_UNIT.BANNER);
    }

    /// <summary>
    /// 创建横幅广告
    /// </summary>
    public void Init() {

        // Creates a new layout at the fixed standard banner size and overwrites the field; it is
        // called from the constructor and from load when the field is null.
        banner = IronSource.createBanner(main, ISBannerSize.BANNER);

        // 宽度充满父容器，高度自适应，放在底部
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;

        layoutParams.bottomMargin = 0;

        // FrameLayout margins are raw pixels, so the full-width banner is inset by 32 pixels on
        // each side.
        layoutParams.setMarginStart(32);

        layoutParams.setMarginEnd(32);

        // Index 0 puts the banner first among the container's children, so it draws beneath any
        // siblings.
        bannerContainer.addView(banner, 0, layoutParams);


        // add BannerListener
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // The view is made visible only once ad content has arrived.
                banner.setVisibility(View.VISIBLE);
                // The counter lives on the activity and is raised before recordBannerCount sends
                // it, so the third successful load reports "3".
                main.BannerCount++;
                main.recordBannerCount();
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                // This detaches every child of the container, including the banner. The field is
                // cleared, so the next load() runs Init again.
                bannerContainer.removeAllViews();
                banner = null;

                main.bannerLoadFailedCallback();
            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });

    }

    public void load() {
        // Needed after a load failure or close has nulled the field; otherwise loadBanner would
        // receive a null layout.
        if (banner == null) {
            this.Init();
        }
        IronSource.loadBanner(banner, AdConstants.PlacementBanner);
    }

    /**
     * Destroys the banner through the SDK and clears the field, so the next load() builds a new one.
     */
    public void close() {
        IronSource.destroyBanner(banner);
        banner = null;

    }


}
