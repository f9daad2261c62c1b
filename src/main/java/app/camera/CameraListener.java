package app.camera;

import android.graphics.SurfaceTexture;

import app.render.PreviewRenderer;

/**
 * Holds the preview it was built for, and starts its camera once the SurfaceTexture exists.
 */
public final class CameraListener implements PreviewRenderer.FrameListener {
    public final GPUCameraRecorder preview;

    public CameraListener(GPUCameraRecorder preview) {
        this.preview = preview;
    }

    @Override
    public void onCreated(SurfaceTexture surfaceTexture) {
        preview.startPreview(surfaceTexture);
    }
}
