/*
 * Sizes the activity's player view to the video's aspect ratio once layout has given the view a
 * height. On the first global layout pass with a positive measured height, it unregisters itself
 * and reads width, height and rotation from videoPath with MediaMetadataRetriever. It then fits
 * the video inside a box as wide as the display and as tall as the measured height. The retriever
 * is released on every path, including failures.
 */
package app.thermal.callbacks;

import android.media.MediaMetadataRetriever;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.talletix.thermaleffect.ui.activity.ThermalVideoActivity;

public final class ThermalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ThermalVideoActivity activity;

    public ThermalLayoutListener(ThermalVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        int measuredHeight = activity.getBinding().playerView.getMeasuredHeight();
        // A height of zero means layout has not run yet, so the listener stays registered and
        // tries again on the next pass.
        if (measuredHeight > 0) {
            // It unregisters first because the setLayoutParams call below triggers another layout
            // pass, which would otherwise run this resize again.
            activity.getBinding().playerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // Any failure, such as missing metadata making Integer.parseInt throw, is swallowed and
            // leaves the view at its current size.
            try {
                retriever.setDataSource(activity.videoPath);
                int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                int rotation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                float viewHeight;
                int screenWidthValue;
                float ratio;
                float screenWidth;
                // A rotation of 90 or 270 means the frames are shown on their side, so the ratio
                // is height over width; for example, stored 1920x1080 rotated 90 gives 1080/1920 =
                // 0.5625.
                if (rotation == 90 || rotation == 270) {
                    ratio = (float) videoHeight / (float) width;
                    screenWidthValue = activity.getWindowManager().getDefaultDisplay().getWidth();
                    screenWidth = (float) screenWidthValue;
                    viewHeight = (float) measuredHeight;
                    ViewGroup.LayoutParams rotatedParams = activity.getBinding().playerView.getLayoutParams();
                    // When the video is wider for its height than the box, width fills the screen
                    // and height shrinks; for example, ratio 1.778 in a 1080x1500 box exceeds
                    // 0.72, giving 1080x607.
                    if (ratio > screenWidth / viewHeight) {
                        rotatedParams.width = screenWidthValue;
                        rotatedParams.height = (int) (screenWidth / ratio);
                    } else {
                        // Otherwise height fills the view and width shrinks; for example, ratio
                        // 0.5625 with height 1500 gives width 843 after truncation.
                        rotatedParams.width = (int) (viewHeight * ratio);
                        rotatedParams.height = measuredHeight;
                    }
                    retriever.release();
                    activity.getBinding().playerView.setLayoutParams(rotatedParams);
                } else {
                    // An unrotated video uses width over height directly. The rest mirrors the
                    // rotated branch, except that the layout params are set before the retriever
                    // is released.
                    ratio = (float) width / (float) videoHeight;
                    screenWidthValue = activity.getWindowManager().getDefaultDisplay().getWidth();
                    screenWidth = (float) screenWidthValue;
                    viewHeight = (float) measuredHeight;
                    ViewGroup.LayoutParams layoutParams = activity.getBinding().playerView.getLayoutParams();
                    if (ratio > screenWidth / viewHeight) {
                        layoutParams.width = screenWidthValue;
                        layoutParams.height = (int) (screenWidth / ratio);
                    } else {
                        layoutParams.width = (int) (viewHeight * ratio);
                        layoutParams.height = measuredHeight;
                    }
                    activity.getBinding().playerView.setLayoutParams(layoutParams);
                    retriever.release();
                }
            } catch (Exception ignored) {
                try {
                    retriever.release();
                } catch (Exception releaseFailed) {
                }
            }
        }
    }
}
