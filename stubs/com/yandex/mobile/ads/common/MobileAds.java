// Stand-in for Yandex Mobile Ads's MobileAds (ad service; not served): only the members the ad-quality SDK uses.
package com.yandex.mobile.ads.common;

public class MobileAds {
    /**
     * Always null here, unlike the SDK, which gives its version.
     */
    public static String getLibraryVersion() {
        return null;
    }
}
