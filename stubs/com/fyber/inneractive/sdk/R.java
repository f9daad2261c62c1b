// Stand-in for Digital Turbine Inneractive's R and its R.id (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk;

public class R {
    public static class id {
        public static int inneractive_webview_mraid;
    }
}
