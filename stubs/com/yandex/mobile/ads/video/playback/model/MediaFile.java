// Stand-in for Yandex Mobile Ads's MediaFile (ad service; not served): only the members the ad-quality SDK uses.
package com.yandex.mobile.ads.video.playback.model;

public class MediaFile {
    /**
     * Always null here; the SDK gives the media file's URL.
     */
    public String getUrl() {
        return null;
    }
}
