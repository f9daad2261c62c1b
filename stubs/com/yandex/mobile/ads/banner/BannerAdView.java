// Stand-in for Yandex Mobile Ads's BannerAdView (ad service; not served): only the members the ad-quality SDK uses.
package com.yandex.mobile.ads.banner;

public class BannerAdView {
    private BannerAdEventListener bannerAdEventListener;

    /**
     * Only stored here; the SDK reports banner events to it.
     */
    public void setBannerAdEventListener(BannerAdEventListener listener) {
        bannerAdEventListener = listener;
    }
}
