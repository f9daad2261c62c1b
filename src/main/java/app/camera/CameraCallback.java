/*
 * Receives camera events: focus result, open, preview start and stop, errors and close.
 */
package app.camera;

public interface CameraCallback {

    void onFocusChanged(boolean result);

    void onCameraOpened();

    void onPreviewStarted();

    void onPreviewStopped();

    void onError(Exception e);

    void onCameraClosed();
}
