// Stand-in for the ironSource mediation SDK's IronSource entry point: init, banners and
// interstitials. No ads and no network I/O: every load answers "no fill" through its listener,
// posted on the main Looper, unless a test has called setFillForTests(true), in which case banners
// report loaded and interstitials ready, and a ready interstitial "shows" by reporting opened,
// show succeeded and closed.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public final class IronSource {
    public enum AD_UNIT {
        INTERSTITIAL,
        BANNER
    }

    private static boolean fill;
    private static LevelPlayInterstitialListener interstitialListener;
    private static boolean interstitialReady;

    private IronSource() {
    }

    /** For tests only: true makes later loads succeed, false (the default) makes them answer "no fill". */
    public static void setFillForTests(boolean fillAds) {
        fill = fillAds;
        if (!fillAds) {
            interstitialReady = false;
        }
    }

    /** Accepted and ignored: the stand-in needs no app key and starts nothing. */
    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
    }

    /** Accepted and ignored. */
    public static void setMetaData(String key, String value) {
    }

    /**
     * The size is ignored here, while the ironSource SDK uses it to request and lay out the
     * banner.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        if (banner == null) {
            return;
        }
        final boolean filled = fill;
        post(new Runnable() {
            @Override
            public void run() {
                LevelPlayBannerListener listener = banner.getLevelPlayBannerListener();
                if (banner.destroyed || listener == null) {
                    return;
                }
                if (filled) {
                    listener.onAdLoaded(new AdInfo("banner"));
                } else {
                    listener.onAdLoadFailed(noFill());
                }
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.destroyed = true;
            banner.removeAllViews();
        }
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    /** The listener is read when the answer runs, so it may be set just after this call. */
    public static void loadInterstitial() {
        final boolean filled = fill;
        post(new Runnable() {
            @Override
            public void run() {
                interstitialReady = filled;
                LevelPlayInterstitialListener listener = interstitialListener;
                if (listener == null) {
                    return;
                }
                if (filled) {
                    listener.onAdReady(new AdInfo("interstitial"));
                } else {
                    listener.onAdLoadFailed(noFill());
                }
            }
        });
    }

    public static void showInterstitial() {
        final boolean ready = interstitialReady;
        interstitialReady = false;
        post(new Runnable() {
            @Override
            public void run() {
                LevelPlayInterstitialListener listener = interstitialListener;
                if (listener == null) {
                    return;
                }
                AdInfo adInfo = new AdInfo("interstitial");
                if (ready) {
                    listener.onAdOpened(adInfo);
                    listener.onAdShowSucceeded(adInfo);
                    // Closed is reported at once here, while the ironSource SDK reports it only
                    // when the user dismisses the ad.
                    listener.onAdClosed(adInfo);
                } else {
                    listener.onAdShowFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW,
                            "No ads to show"), adInfo);
                }
            }
        });
    }

    private static IronSourceError noFill() {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_FILL, "No fill");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
