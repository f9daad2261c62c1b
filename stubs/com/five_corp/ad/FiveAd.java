// Stand-in for FiveAd (LINE)'s FiveAd (ad service; not served): only the members the ad-quality SDK uses.
package com.five_corp.ad;

public class FiveAd {
    /**
     * Always null here, unlike FiveAd, which returns its version string.
     */
    public static String getSdkSemanticVersion() {
        return null;
    }

    public static FiveAd getSingleton() {
        return null;
    }
}
