// Stand-in for IronSource's banner view: an empty FrameLayout of the banner's height that holds
// its listener.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {

    BannerListener listener;

    boolean destroyed;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        // Draws nothing, unlike IronSource's banner.
        setMinimumHeight(size.height);
    }

    public void setBannerListener(BannerListener bannerListener) {
        listener = bannerListener;
    }
}
