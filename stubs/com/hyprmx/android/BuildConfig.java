// Stand-in for HyprMX's BuildConfig (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android;

public class BuildConfig {
}
