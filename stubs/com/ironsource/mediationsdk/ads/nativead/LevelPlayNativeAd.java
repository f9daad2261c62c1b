// Stand-in for the ironSource mediation SDK's LevelPlayNativeAd: a native-ad holder with a listener.
// The SDK's minified statics c (report loaded) and e (report failed) are what the app's runnables
// call; here they simply tell the holder's listener. Nothing loads native ads.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    public interface Listener {
        void onAdLoaded(LevelPlayNativeAd nativeAd, AdInfo adInfo);

        void onAdLoadFailed(IronSourceError error);
    }

    private final Listener listener;

    public LevelPlayNativeAd(Listener listener) {
        this.listener = listener;
    }

    /** Tells the ad's listener that it loaded. */
    public static void c(LevelPlayNativeAd nativeAd) {
        if (nativeAd.listener != null) {
            nativeAd.listener.onAdLoaded(nativeAd, new AdInfo("native"));
        }
    }

    /** Tells the ad's listener that its load failed with the given error. */
    public static void e(LevelPlayNativeAd nativeAd, IronSourceError error) {
        if (nativeAd.listener != null) {
            nativeAd.listener.onAdLoadFailed(error);
        }
    }
}
