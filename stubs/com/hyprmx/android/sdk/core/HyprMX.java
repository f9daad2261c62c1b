// Stand-in for HyprMX's HyprMX (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android.sdk.core;

public class HyprMX {
}
