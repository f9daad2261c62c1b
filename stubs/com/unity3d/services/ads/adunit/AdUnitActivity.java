// Stand-in for Unity Ads's AdUnitActivity (ad service; not served): only the members the ad-quality SDK uses.
package com.unity3d.services.ads.adunit;

public class AdUnitActivity {
}
