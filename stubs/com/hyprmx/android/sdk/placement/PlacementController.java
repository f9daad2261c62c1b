// Stand-in for HyprMX's PlacementController (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android.sdk.placement;

public interface PlacementController {
}
