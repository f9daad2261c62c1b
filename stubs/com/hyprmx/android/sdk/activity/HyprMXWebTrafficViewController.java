// Stand-in for HyprMX's HyprMXWebTrafficViewController (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android.sdk.activity;

public class HyprMXWebTrafficViewController {
}
