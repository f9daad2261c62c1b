// Stand-in for Yandex Mobile Ads's AdType (ad service; not served): only the members the ad-quality SDK uses.
package com.yandex.mobile.ads.common;

public enum AdType {
}
