// Stand-in for Moloco's BuildConfig (ad service; not served): only the members the ad-quality SDK uses.
package com.moloco.sdk;

public class BuildConfig {
}
