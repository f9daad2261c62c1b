package app.camera;

import android.util.Size;

/**
 * Gives PreviewScaleTask access to the preview, and passes the session's start on to it.
 */
public final class StateBridge implements CameraSession.SessionListener {
    public final GPUCameraRecorder preview;

    public StateBridge(GPUCameraRecorder preview) {
        this.preview = preview;
    }

    @Override
    public void onStart(Size previewSize, boolean flashSupport) {
        preview.onSessionStarted(this, previewSize, flashSupport);
    }
}
