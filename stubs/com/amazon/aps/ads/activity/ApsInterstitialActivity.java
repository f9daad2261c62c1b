// Stand-in for Amazon APS's ApsInterstitialActivity (ad service; not served): only the members the ad-quality SDK uses.
package com.amazon.aps.ads.activity;

public class ApsInterstitialActivity {
}
