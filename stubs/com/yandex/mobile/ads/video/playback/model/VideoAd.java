// Stand-in for Yandex Mobile Ads's VideoAd (ad service; not served): only the members the ad-quality SDK uses.
package com.yandex.mobile.ads.video.playback.model;

public class VideoAd {
    public String getInfo() {
        return null;
    }

    /**
     * Always null here, unlike the SDK, which gives the ad's media file.
     */
    public MediaFile getMediaFile() {
        return null;
    }
}
