// Stand-in for Digital Turbine Inneractive's UnitDisplayType (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.config.enums;

public enum UnitDisplayType {
    INTERSTITIAL,
    LANDSCAPE,
    MRECT,
    BANNER,
    REWARDED,
    SQUARE,
    VERTICAL,
    DEFAULT
}
