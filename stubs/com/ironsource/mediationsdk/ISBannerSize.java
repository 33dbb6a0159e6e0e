// Stand-in for IronSource's banner sizes.
package com.ironsource.mediationsdk;

public class ISBannerSize {

    /**
     * Holds height only, while IronSource's sizes also carry a width.
     */
    public static final ISBannerSize BANNER = new ISBannerSize(50);

    final int height;

    private ISBannerSize(int height) {
        this.height = height;
    }
}
