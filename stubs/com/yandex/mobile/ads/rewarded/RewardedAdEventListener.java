// Stand-in for Yandex Mobile Ads's RewardedAdEventListener (ad service; not served): only the members the ad-quality SDK uses.
package com.yandex.mobile.ads.rewarded;

public interface RewardedAdEventListener {
}
