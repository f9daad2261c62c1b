// Stand-in for Amazon DTB's DTBAdSize (ad service; not served): only the members the ad-quality SDK uses.
package com.amazon.device.ads;

import org.json.JSONObject;

/**
 * Fixed null or false here, unlike Amazon's per-slot values.
 */
public class DTBAdSize {
    public AdType getDTBAdType() {
        return null;
    }

    public JSONObject getPubSettings() {
        return null;
    }

    public String getSlotUUID() {
        return null;
    }

    public boolean isInterstitialAd() {
        return false;
    }
}
