/*
 * Runs the camera on a looper thread of its own and hands that looper's handler out only once it
 * exists. getHandler blocks on sync until run has published the handler, or until the thread has
 * finished, when it gives null. stateCallback stores the opened device and builds the capture
 * session; the device, session and request builder sit in volatile fields because they are written
 * on the camera's thread and read elsewhere. Closing the device quits the looper, which clears the
 * handler, wakes any waiter and only then raises onCameraOpened.
 */
package app.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import java.util.Collections;

/**
 * The camera thread. Its looper runs a CameraHandler (kind 0) whose messages open the camera that
 * matches {@link #facing} (1), stop the preview and end the thread (2), focus on a point (3),
 * toggle the flash (4) and return to continuous focus (5). Once the camera is open, the capture
 * session streams into the preview's SurfaceTexture and the SessionListener hears the preview
 * size. When the thread ends, CameraCallback.onCameraOpened tells the activity, which reopens the
 * camera if it asked for a switch.
 */
public final class CameraSession extends Thread {
    private static final String TAG = "CameraThread";

    /** Told on the camera's open thread once the preview streams. */
    public interface SessionListener {
        void onStart(Size previewSize, boolean flashSupport);
    }

    public final CameraManager cameraManager;
    /** The LENS_FACING value plus one: 1 front, 2 back. */
    public final int facing;
    public Rect activeArray;
    public boolean flashAvailable;
    public Size previewSize;
    public volatile boolean flashOn;
    public volatile CaptureRequest.Builder requestBuilder;
    public volatile CameraCaptureSession captureSession;
    public volatile CameraDevice cameraDevice;

    private final CameraCallback callback;
    private final SessionListener listener;
    private final SurfaceTexture surfaceTexture;
    private final Object sync = new Object();
    private CameraHandler handler;
    private boolean finished;

    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            Log.v(TAG, "onOpened: " + camera.getId());
            // Stored in the volatile field before the session is built, so the open device is
            // visible to other threads from here on.
            cameraDevice = camera;
            createCaptureSession(camera);
        }

        /** Ends the thread the camera was opened on (CameraHandler starts one per open). */
        @Override
        public void onClosed(CameraDevice camera) {
            Log.v(TAG, "onClosed: " + camera.getId());
            // Looper.myLooper() is the looper of the thread delivering this callback, and quitting
            // it ends Looper.loop in run. The main looper is skipped because quitting it is not
            // allowed and throws. quitSafely lets messages that are already due run before the
            // loop stops.
            Looper looper = Looper.myLooper();
            if (looper != null && looper != Looper.getMainLooper()) {
                looper.quitSafely();
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            Log.v(TAG, "onDisconnected: " + camera.getId());
            // Closing leads to onClosed, which ends the thread; a disconnect reports no error.
            camera.close();
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            Log.e(TAG, "onError: " + camera.getId() + " error " + error);
            // The device is closed first, so onClosed still ends the thread, and only then is the
            // failure passed to the callback.
            camera.close();
            callback.onError(new IllegalStateException("camera " + camera.getId() + " error " + error));
        }
    };

    public CameraSession(CameraCallback callback, SessionListener listener, SurfaceTexture surfaceTexture,
                         CameraManager cameraManager, int facing) {
        super("CameraThread");
        this.callback = callback;
        this.listener = listener;
        this.surfaceTexture = surfaceTexture;
        this.cameraManager = cameraManager;
        this.facing = facing;
    }

    /** Waits until the thread's looper runs and returns its handler (null if the thread has ended). */
    public CameraHandler getHandler() {
        synchronized (sync) {
            // Waits in a loop because wait can wake spuriously or before run has set the handler;
            // finished ends the wait once the thread is gone without one.
            while (handler == null && !finished) {
                try {
                    sync.wait();
                } catch (InterruptedException e) {
                    // An interrupt restores the thread's interrupted flag and returns whatever
                    // handler exists at that moment, which can be null.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            return handler;
        }
    }

    @Override
    public void run() {
        Log.v(TAG, "camera thread started, facing " + facing);
        // Looper.prepare gives this thread its looper before the handler is made and before
        // Looper.loop runs.
        Looper.prepare();
        // The handler is created and published under sync, and notifyAll wakes any caller blocked
        // in getHandler.
        synchronized (sync) {
            handler = new CameraHandler();
            handler.target = this;
            sync.notifyAll();
        }
        // Blocks here, dispatching messages, until onClosed quits the looper.
        Looper.loop();
        Log.v(TAG, "camera thread finished");
        // Clearing the handler and setting finished under sync makes every later getHandler call
        // return null at once instead of waiting forever.
        synchronized (sync) {
            handler = null;
            finished = true;
            sync.notifyAll();
        }
        // Runs only after the loop has ended, when this thread is about to finish.
        callback.onCameraOpened();
    }

    /** Streams the camera into the SurfaceTexture at the chosen preview size (on the camera's open thread). */
    private void createCaptureSession(CameraDevice camera) {
        try {
            // previewSize must already be set when the camera opens; a null one throws
            // NullPointerException here, and the catch below turns it into callback.onError. The
            // buffer size makes the camera deliver frames at the preview size.
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(surfaceTexture);
            // TEMPLATE_RECORD gives the request defaults meant for video recording. The builder is
            // published in requestBuilder before the session exists.
            CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            builder.addTarget(surface);
            requestBuilder = builder;
            // The preview surface is the only output, and the session callbacks run on this
            // thread's looper.
            camera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    captureSession = session;
                    // Continuous video autofocus is set before build, because build copies the
                    // builder's settings at that moment.
                    builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                    try {
                        // If the repeating request fails, the error is reported and the method
                        // returns, so the listener never hears onStart.
                        session.setRepeatingRequest(builder.build(), null, null);
                    } catch (CameraAccessException | RuntimeException e) {
                        callback.onError(e);
                        return;
                    }
                    Log.v(TAG, "onConfigured: preview " + previewSize + ", flash " + flashAvailable);
                    listener.onStart(previewSize, flashAvailable);
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    // A configuration failure is only reported; nothing here closes the device.
                    callback.onError(new IllegalStateException("capture session not configured"));
                }
            }, new Handler(Looper.myLooper()));
        } catch (CameraAccessException | RuntimeException e) {
            // Covers failures before the session exists, such as createCaptureRequest throwing
            // CameraAccessException or a null previewSize.
            callback.onError(e);
        }
    }
}
