// Stand-in for HyprMX's HyprMXBaseViewController (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android.sdk.activity;

public class HyprMXBaseViewController {
}
