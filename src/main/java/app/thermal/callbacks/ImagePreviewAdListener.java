package app.thermal.callbacks;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.talletix.thermaleffect.ui.activity.ImagePreviewActivity;

/**
 * Ad callbacks for the image preview screen. adType selects how a load failure is handled.
 */
public final class ImagePreviewAdListener implements LevelPlayBannerListener, LevelPlayInterstitialListener {
    public final int adType;
    public final ImagePreviewActivity activity;

    public ImagePreviewAdListener(ImagePreviewActivity activity, int i) {
        this.adType = i;
        this.activity = activity;
    }

    @Override
    public final void onAdLoadFailed(IronSourceError ironSourceError) {
        int i = adType;
        ImagePreviewActivity imagePreviewActivity = activity;
        switch (i) {
            // Type 0 hands the failure to a runnable posted on the UI thread.
            case 0 -> imagePreviewActivity.runOnUiThread(new DeferredActionRunnable(0, imagePreviewActivity));
            default -> {
                // Other types close the progress dialog. Removing dismissProgressTask keeps the
                // pending delayed dismiss from running later.
                imagePreviewActivity.getProgressDialog().dismiss();
                imagePreviewActivity.handler.removeCallbacks(imagePreviewActivity.dismissProgressTask);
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
        ImagePreviewActivity imagePreviewActivity = activity;
        // The dialog is closed before the interstitial shows, and the delayed dismiss is cancelled
        // because it is no longer needed.
        imagePreviewActivity.getProgressDialog().dismiss();
        IronSource.showInterstitial();
        imagePreviewActivity.handler.removeCallbacks(imagePreviewActivity.dismissProgressTask);
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {

    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        // A failed show ends the wait the same way a non-zero-type load failure does.
        ImagePreviewActivity imagePreviewActivity = activity;
        imagePreviewActivity.getProgressDialog().dismiss();
        imagePreviewActivity.handler.removeCallbacks(imagePreviewActivity.dismissProgressTask);
    }

    @Override
    public void onAdScreenPresented(AdInfo adInfo) {

    }

    @Override
    public void onAdScreenDismissed(AdInfo adInfo) {

    }
}
