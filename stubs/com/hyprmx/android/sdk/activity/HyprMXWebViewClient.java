// Stand-in for HyprMX's HyprMXWebViewClient (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android.sdk.activity;

public class HyprMXWebViewClient {
}
