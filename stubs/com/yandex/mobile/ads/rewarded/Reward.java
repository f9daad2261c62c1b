// Stand-in for Yandex Mobile Ads's Reward (ad service; not served): only the members the ad-quality SDK uses.
package com.yandex.mobile.ads.rewarded;

public class Reward {
    /**
     * Fixed 0 and null here, unlike the SDK's reward.
     */
    public int getAmount() {
        return 0;
    }

    public String getType() {
        return null;
    }
}
