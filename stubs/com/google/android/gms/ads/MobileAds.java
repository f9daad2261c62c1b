// Stand-in for Google Mobile Ads's MobileAds (ad service; not served): only the members the ad-quality SDK uses.
package com.google.android.gms.ads;

public class MobileAds {
}
