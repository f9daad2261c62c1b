/*
 * Recomputes the preview renderer's aspect ratio and its transform matrix from the camera
 * rotation, the preview size and the view size this task was built with. It reaches the renderer
 * through stateBridge.preview and does nothing while no renderer exists. The matrix is rebuilt in
 * place: reset to identity, rotated by the negated rotation around z, then scaled uniformly in x
 * and y, either to cover when centerCrop is set or only when the view's ratio calls for it.
 */
package app.camera;

import app.render.PreviewRenderer;

import android.opengl.Matrix;
import android.view.View;

public final class PreviewScaleTask implements Runnable {
    public final StateBridge stateBridge;

    public final float viewWidth;
    public final float viewHeight;

    public PreviewScaleTask(StateBridge stateBridge, float viewWidth, float viewHeight) {
        this.stateBridge = stateBridge;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    @Override
    public final void run() {
        StateBridge stateBridge = this.stateBridge;
        GPUCameraRecorder preview = stateBridge.preview;
        PreviewRenderer previewRenderer = preview.renderer;
        if (previewRenderer == null) {
            return;
        } else {
            int previewWidthTemp;
            int previewHeightTemp;
            previewRenderer.rotation = preview.rotation;

            // For 0 or 180 degrees the preview width and height are swapped: a 1920x1080 preview
            // gives 1080/1920 = 0.5625, while at 90 or 270 it gives 1920/1080 ≈ 1.778.
            if (previewRenderer.rotation != 90 && previewRenderer.rotation != 270) {
                previewWidthTemp = previewRenderer.previewSize.getHeight();
                previewHeightTemp = previewRenderer.previewSize.getWidth();
            } else {
                previewWidthTemp = previewRenderer.previewSize.getWidth();
                previewHeightTemp = previewRenderer.previewSize.getHeight();
            }
            previewRenderer.aspectRatio = (float) previewWidthTemp / (float) previewHeightTemp;
            GPUCameraRecorder innerPreview = stateBridge.preview;
            PreviewRenderer innerRenderer = innerPreview.renderer;
            boolean flipLr = innerPreview.centerCrop;
            float[] scaleMatrix = innerRenderer.matrix;
            Matrix.setIdentityM(scaleMatrix, 0);
            // Rotation comes before scaling, and because the scale is equal in x and y, their
            // order does not change the result.
            Matrix.rotateM(scaleMatrix, 0, (float) (-innerRenderer.rotation), 0.0F, 0.0F, 1.0F);
            // When centerCrop is set, the scale is the larger of two ratios, so the image covers
            // the view in both directions.
            if (flipLr) {
                float s1 = 1.0F;
                View view = innerRenderer.glSurfaceView;
                if (view.getMeasuredWidth() == view.getMeasuredHeight()) {
                    float viewWidthParam = this.viewWidth;
                    float viewHeightParam = this.viewHeight;
                    // Square view: with viewWidth 1080 and viewHeight 1920, s1 = max(0.5625,
                    // 1.778) ≈ 1.778.
                    s1 = Math.max(viewWidthParam / viewHeightParam, viewHeightParam / viewWidthParam);
                } else {
                    float viewWidthParamF = this.viewWidth;
                    float viewHeightParamF = this.viewHeight;
                    // Measured width and height are crossed against viewHeight and viewWidth; a
                    // measured 1080x1920 view with viewWidth 1920 and viewHeight 1080 gives
                    // max(1920/1920, 1080/1080) = 1, no extra scale.
                    s1 = Math.max((float) view.getMeasuredHeight() / viewWidthParamF,
                            (float) view.getMeasuredWidth() / viewHeightParamF);
                }
                float scaleFactor = 1.0F * s1;
                Matrix.scaleM(scaleMatrix, 0, scaleFactor, scaleFactor, 1.0F);
            } else {
                View view = innerRenderer.glSurfaceView;
                float ratio;

                // Without centerCrop the matrix is only scaled up when the view's height-to-width
                // ratio falls below viewWidth/viewHeight.
                if (((float) view.getMeasuredHeight() / (float) view.getMeasuredWidth())
                        >= (this.viewWidth / this.viewHeight)) {

                    Matrix.scaleM(scaleMatrix, 0, 1.0F, 1.0F, 1.0F);
                } else {
                    // Example: a measured 1080x1920 view has ratio ≈ 1.778; with
                    // viewWidth/viewHeight = 2.0 the scale is 2.0 / 1.778 ≈ 1.125.
                    ratio = (this.viewWidth / this.viewHeight)
                            / ((float) view.getMeasuredHeight() / (float) view.getMeasuredWidth());

                    Matrix.scaleM(scaleMatrix, 0, ratio * 1.0F, ratio * 1.0F, 1.0F);
                }
            }
        }
    }
}
