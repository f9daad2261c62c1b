/*
 * Connects the GL preview, the camera thread and the recording pipeline around one callback. The
 * constructor wraps the caller's callback so that every event is posted to the main thread,
 * including the ones CameraSession raises on its own thread. It also points the view back at this
 * object and starts the renderer. startPreview creates the camera thread once and sends it the
 * open request. onSessionStarted arrives from the camera thread through StateBridge and feeds the
 * preview size to the renderer and the view. stopRecording detaches the encoder before stopping
 * the pipeline, which answers through onFileReady and onError.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;

import app.render.PreviewRenderer;
import preview.CameraPreviewView;
import recording.RecordingPipeline;

/**
 * The camera recorder of the camera screen: a filtered live preview on a GL view and recording
 * of that preview (plus sound) into an MP4 file. Building it sets up the renderer on the view;
 * once the camera's SurfaceTexture exists the camera thread (CameraSession) opens the camera that
 * matches facing. Recording starts with StartRecordTask and stops with stopRecording. Every
 * CameraCallback event is delivered on the main thread.
 */
public final class GPUCameraRecorder implements RecordingPipeline.Listener {
    private static final String TAG = "GPUCameraRecorder";

    public final CameraCallback callback;
    public final CameraPreviewView glView;
    /** Size of the recorded video. */
    public final int fileWidth;
    public final int fileHeight;
    /** Camera preview size asked for; the closest one the camera has is used. */
    public final int cameraWidth;
    public final int cameraHeight;
    /** The LENS_FACING value plus one: 1 front, 2 back. */
    public final int facing;
    public final CameraManager cameraManager;
    /** True on a landscape device: the preview then fills the view. */
    public final boolean centerCrop;
    /** Degrees the frame is turned by (non-zero only on a landscape device). */
    public final int rotation;

    public PreviewRenderer renderer;
    public CameraHandler cameraHandler;
    public RecordingPipeline pipeline;
    /** Set when a recording is asked for, cleared when it stops (or fails to start). */
    public volatile boolean recordStarted;
    public volatile boolean audioEnabled = true;
    /**
     * Written by onSessionStarted on the camera thread and read by whichever thread calls
     * isFlashSupport or changeManualFocusPoint.
     */
    private volatile boolean flashSupport;
    private volatile boolean previewStarted;

    public GPUCameraRecorder(CameraCallback callback, CameraPreviewView glView, int fileWidth, int fileHeight,
                             int cameraWidth, int cameraHeight, int facing, CameraManager cameraManager,
                             boolean centerCrop, int rotation) {
        this.callback = new MainThreadCallback(callback);
        this.glView = glView;
        this.fileWidth = fileWidth;
        this.fileHeight = fileHeight;
        this.cameraWidth = cameraWidth;
        this.cameraHeight = cameraHeight;
        this.facing = facing;
        this.cameraManager = cameraManager;
        this.centerCrop = centerCrop;
        this.rotation = rotation;
        glView.recorder = this;
        renderer = new PreviewRenderer(glView, new CameraListener(this));
        // On API 26 and later, renderer.start() already hands the SurfaceTexture to CameraListener
        // during this constructor, so glView.recorder is set before it.
        renderer.start();
    }

    /** The camera's SurfaceTexture exists: starts the camera thread and opens the camera. */
    public synchronized void startPreview(SurfaceTexture surfaceTexture) {
        // synchronized plus the null check means only the first call creates a camera thread, and
        // later calls reuse its handler. getHandler blocks until the new looper runs; if the
        // thread has already ended it returns null, and then no open message is sent.
        if (cameraHandler == null) {
            CameraSession session = new CameraSession(callback, new StateBridge(this), surfaceTexture,
                    cameraManager, facing);
            session.start();
            cameraHandler = session.getHandler();
        }
        if (cameraHandler != null) {
            // Message kind 1 carries the requested preview size in arg1 and arg2.
            cameraHandler.sendMessage(cameraHandler.obtainMessage(1, cameraWidth, cameraHeight));
        }
    }

    /** The preview streams (camera thread): sizes the renderer and tells whether there is a flash. */
    void onSessionStarted(StateBridge bridge, Size previewSize, boolean flash) {
        Log.d(TAG, "previewSize: " + previewSize.getWidth() + "x" + previewSize.getHeight() + ", flash " + flash);
        // Both flags are set before the callback is posted, so the main-thread handler of
        // onFocusChanged already sees them. The flash flag reaches the activity through
        // onFocusChanged.
        flashSupport = flash;
        previewStarted = true;
        callback.onFocusChanged(flash);
        // Read once into a local because renderer is a mutable public field.
        PreviewRenderer current = renderer;
        if (current != null) {
            current.previewSize = previewSize;
        }
        // glView.post runs PreviewScaleTask on the UI thread with the preview width and height.
        glView.post(new PreviewScaleTask(bridge, previewSize.getWidth(), previewSize.getHeight()));
    }

    /** Whether the open camera has a flash (the flash button works only then). */
    public boolean isFlashSupport() {
        return flashSupport;
    }

    /** Focuses on a tap at (eventX, eventY) in a view of the given size. */
    public void changeManualFocusPoint(float eventX, float eventY, int viewWidth, int viewHeight) {
        CameraHandler handler = cameraHandler;
        // A tap is dropped before the preview streams, when there is no camera thread, or when the
        // view has no size. The size check also keeps the divisors below away from zero.
        if (handler == null || !previewStarted || viewWidth <= 0 || viewHeight <= 0) return;
        // The sensor's long side runs down the portrait view.
        float[] point = {eventY / viewHeight, eventX / viewWidth};
        // Example: a tap at (270, 1440) in a 1080x1920 view becomes {0.75, 0.25}, the fraction
        // down the view first and then across. Message kind 3 carries the point.
        handler.sendMessage(handler.obtainMessage(3, point));
    }

    /**
     * Ends the recording, if any: the encoders finish the file on their threads, then
     * onPreviewStarted (file ready) follows onPreviewStopped (record complete).
     */
    public void stopRecording() {
        // recordStarted is checked and cleared first, so a second call, or a call with no
        // recording, does nothing.
        if (!recordStarted) return;
        recordStarted = false;
        PreviewRenderer current = renderer;
        if (current != null) {
            // The encoder is detached first, so the GL thread stops drawing into it (drawToEncoder
            // then releases its EGL surface) before the pipeline stops.
            current.setVideoEncoder(null);
        }
        RecordingPipeline recording = pipeline;
        // The field is cleared before the stop call, so nothing reaches the old pipeline through
        // this recorder afterwards.
        pipeline = null;
        if (recording != null) {
            recording.stopRecording();
        }
        // Posted right away; nothing here waits for the encoders to finish.
        callback.onPreviewStopped();
    }

    @Override
    public void onFileReady(String path) {
        Log.d(TAG, "onFileReady: " + path);
        callback.onPreviewStarted();
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }

    /** Posts each event to the main thread, where the activity handles its views. */
    private static final class MainThreadCallback implements CameraCallback {
        private final CameraCallback target;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        MainThreadCallback(CameraCallback target) {
            this.target = target;
        }

        @Override
        public void onFocusChanged(boolean result) {
            mainHandler.post(() -> target.onFocusChanged(result));
        }

        @Override
        public void onCameraOpened() {
            mainHandler.post(target::onCameraOpened);
        }

        @Override
        public void onPreviewStarted() {
            mainHandler.post(target::onPreviewStarted);
        }

        @Override
        public void onPreviewStopped() {
            mainHandler.post(target::onPreviewStopped);
        }

        @Override
        public void onError(Exception e) {
            mainHandler.post(() -> target.onError(e));
        }

        @Override
        public void onCameraClosed() {
            mainHandler.post(target::onCameraClosed);
        }
    }
}
