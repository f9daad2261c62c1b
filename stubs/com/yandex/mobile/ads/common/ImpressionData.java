// Stand-in for Yandex Mobile Ads's ImpressionData (ad service; not served): only the members the ad-quality SDK uses.
package com.yandex.mobile.ads.common;

public class ImpressionData {
    /**
     * Always null here; the SDK gives the impression data as a string.
     */
    public String getRawData() {
        return null;
    }
}
