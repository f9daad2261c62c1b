// Stand-in for Yandex Mobile Ads's VideoAdPlaybackListener (ad service; not served): only the members the ad-quality SDK uses.
package com.yandex.mobile.ads.video.playback;

public interface VideoAdPlaybackListener {
}
