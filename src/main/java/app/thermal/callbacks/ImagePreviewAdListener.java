/*
 * Handles IronSource LevelPlay banner and interstitial events for ImagePreviewActivity. adType
 * selects what a load failure does: 0 posts a DeferredActionRunnable, and any other value closes
 * the activity's progress dialog. When an interstitial becomes ready or fails to show, the dialog
 * is dismissed and the queued dismissProgressTask is removed from the activity's handler, so it
 * does not run later. Every other event is ignored.
 */
package app.thermal.callbacks;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.talletix.thermaleffect.ui.activity.ImagePreviewActivity;

public final class ImagePreviewAdListener implements LevelPlayBannerListener, LevelPlayInterstitialListener {
    public final int adType;
    public final ImagePreviewActivity activity;

    public ImagePreviewAdListener(ImagePreviewActivity activity, int adType) {
        this.adType = adType;
        this.activity = activity;
    }

    @Override
    public final void onAdLoadFailed(IronSourceError ironSourceError) {
        // Only adType 0 takes the first branch; every other value, negatives included, falls
        // through to default.
        switch (adType) {
            case 0 -> activity.runOnUiThread(new DeferredActionRunnable(0, activity));
            default -> {
                activity.getProgressDialog().dismiss();
                activity.handler.removeCallbacks(activity.dismissProgressTask);
            }
        }
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public void onAdLeftApplication(AdInfo adInfo) {

    }

    @Override
    public void onAdClosed(AdInfo adInfo) {

    }

    @Override
    public void onAdLoaded(AdInfo adInfo) {

    }

    @Override
    public void onAdOpened(AdInfo adInfo) {

    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        // The dialog is dismissed before showInterstitial so it is gone when the ad appears; the
        // queued task is then cancelled.
        activity.getProgressDialog().dismiss();
        IronSource.showInterstitial();
        activity.handler.removeCallbacks(activity.dismissProgressTask);
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {

    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        // A failed show takes the same cleanup path as a non-zero load failure, so the dialog is
        // not left open.
        activity.getProgressDialog().dismiss();
        activity.handler.removeCallbacks(activity.dismissProgressTask);
    }

    @Override
    public void onAdScreenPresented(AdInfo adInfo) {

    }

    @Override
    public void onAdScreenDismissed(AdInfo adInfo) {

    }
}
