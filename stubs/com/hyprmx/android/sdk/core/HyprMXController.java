// Stand-in for HyprMX's HyprMXController (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android.sdk.core;

import com.hyprmx.android.sdk.placement.PlacementController;

public class HyprMXController {
    public PlacementController getPlacementController() {
        return null;
    }
}
