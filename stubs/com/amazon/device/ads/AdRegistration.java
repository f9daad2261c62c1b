// Stand-in for Amazon DTB's AdRegistration (ad service; not served): only the members the ad-quality SDK uses.
package com.amazon.device.ads;

public class AdRegistration {
    public static String getAppKey() {
        return null;
    }

    /**
     * Always null here, unlike Amazon's SDK, which returns its version string.
     */
    public static String getVersion() {
        return null;
    }
}
