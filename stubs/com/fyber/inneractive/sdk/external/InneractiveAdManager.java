// Stand-in for Digital Turbine Inneractive's InneractiveAdManager (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    /**
     * Always null here, unlike Inneractive, which returns its version string.
     */
    public static String getVersion() {
        return null;
    }
}
