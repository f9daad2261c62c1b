// Stand-in for HyprMX's HyprMXWebViewWithClosableNavBar (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android.sdk.graphics;

public class HyprMXWebViewWithClosableNavBar {
}
