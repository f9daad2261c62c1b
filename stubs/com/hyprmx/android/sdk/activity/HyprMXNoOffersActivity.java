// Stand-in for HyprMX's HyprMXNoOffersActivity (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android.sdk.activity;

public class HyprMXNoOffersActivity {
}
