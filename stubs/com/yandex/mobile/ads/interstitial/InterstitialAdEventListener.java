// Stand-in for Yandex Mobile Ads's InterstitialAdEventListener (ad service; not served): only the members the ad-quality SDK uses.
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
}
