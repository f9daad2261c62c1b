// Stand-in for Yandex Mobile Ads's VideoController (ad service; not served): only the members the ad-quality SDK uses.
package com.yandex.mobile.ads.common;

public class VideoController {
    private VideoEventListener videoEventListener;

    /**
     * Only stored here; the SDK reports video events to it.
     */
    public void setVideoEventListener(VideoEventListener listener) {
        videoEventListener = listener;
    }
}
