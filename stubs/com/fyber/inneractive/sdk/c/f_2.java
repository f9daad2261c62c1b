// Stand-in for Digital Turbine Inneractive's ad-content class c.f_2 (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.c;

public class f_2 {
    public String getClickThroughUrl() {
        return null;
    }

    public boolean isFullscreenAd() {
        return false;
    }

    public boolean isVideoAd() {
        return false;
    }
}
