// Stand-in for Yandex Mobile Ads's RewardedAd (ad service; not served): only the members the ad-quality SDK uses.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdInfo;

public class RewardedAd {
    private RewardedAdEventListener adEventListener;

    /**
     * Always null here; the SDK gives the loaded ad's info.
     */
    public AdInfo getInfo() {
        return null;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        adEventListener = listener;
    }
}
