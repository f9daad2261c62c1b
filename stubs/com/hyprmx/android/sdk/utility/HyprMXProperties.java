// Stand-in for HyprMX's HyprMXProperties (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android.sdk.utility;

public class HyprMXProperties {
}
