// Stand-in for HyprMX's HyprMXBrowserActivity (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android.sdk.overlay;

public class HyprMXBrowserActivity {
}
