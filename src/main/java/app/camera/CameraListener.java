package app.camera;

import app.render.PreviewRenderer;

/**
 * Holds the preview it was built for. It declares no methods of its own.
 */
public final class CameraListener implements PreviewRenderer.FrameListener {
    public final CameraPreview preview;

    public CameraListener(CameraPreview preview) {
        this.preview = preview;
    }
}
