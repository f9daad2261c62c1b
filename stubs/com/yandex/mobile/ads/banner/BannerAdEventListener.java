// Stand-in for Yandex Mobile Ads's BannerAdEventListener (ad service; not served): only the members the ad-quality SDK uses.
package com.yandex.mobile.ads.banner;

public interface BannerAdEventListener {
}
