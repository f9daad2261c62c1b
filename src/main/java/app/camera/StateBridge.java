package app.camera;

/**
 * Gives PreviewScaleTask access to the preview. It adds no session callback methods itself.
 */
public final class StateBridge implements CameraSession.SessionListener {
    public final CameraPreview preview;

    public StateBridge(CameraPreview preview) {
        this.preview = preview;
    }
}
