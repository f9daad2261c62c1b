// Stand-in for HyprMX's PlacementType (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android.sdk.placement;

public enum PlacementType {
    INTERSTITIAL,
    REWARDED,
    INVALID,
    NOT_INITIALIZED
}
