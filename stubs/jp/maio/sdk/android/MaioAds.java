// Stand-in for maio's MaioAds (ad service; not served): only the members the ad-quality SDK uses.
package jp.maio.sdk.android;

public class MaioAds {
    private static MaioAdsListenerInterface maioAdsListener;

    public static String getSdkVersion() {
        // Gives null in this stub, unlike maio, which returns its version string.
        return null;
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface listener) {
        maioAdsListener = listener;
    }
}
