// Stand-in for the ironSource mediation SDK's AdInfo: what the listeners are told about an ad.
// Here it only names the ad unit ("banner", "interstitial", "native").
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final String adUnit;

    public AdInfo(String adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public String toString() {
        return "AdInfo{adUnit=" + adUnit + "}";
    }
}
