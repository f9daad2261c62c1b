// Stand-in for HyprMX's HyprMXVastViewController (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android.sdk.activity;

public class HyprMXVastViewController {
}
