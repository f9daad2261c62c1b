// Stand-in for Yandex Mobile Ads's InterstitialAd (ad service; not served): only the members the ad-quality SDK uses.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdInfo;

public class InterstitialAd {
    private InterstitialAdEventListener adEventListener;

    /**
     * Always null here; the SDK gives the loaded ad's info.
     */
    public AdInfo getInfo() {
        return null;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        adEventListener = listener;
    }
}
