/*
 * Handler that either drives a Camera2 preview session or feeds input buffers to a MediaCodec, the
 * role fixed once by the constructor through kind and target. For kind 0, messages 1 to 5 open the
 * camera with the wanted facing and a chosen preview size, stop the preview and end the looper,
 * focus on a tapped point, toggle the torch, and return to continuous focus; each acts only while
 * target holds a CameraSession. For kind 1, target is a CodecThread and messages queue plain or
 * secure input buffers, open its condition, or record an error in its pendingException.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.codec.CodecThread;

/**
 * kind picks the branch in handleMessage, and target must match it (a CameraSession for 0, a
 * CodecThread for 1), since handleMessage casts it without checking.
 */
public final class CameraHandler extends Handler {
    public final int kind;
    /**
     * Left null by the no-argument constructor, so camera messages do nothing until a
     * CameraSession is assigned; message 2 sets it back to null.
     */
    public Object target;

    /**
     * Handler() binds to the Looper of the constructing thread and fails if that thread has none,
     * so camera messages run on that thread.
     */
    public CameraHandler(){
        super();
        this.kind = 0;
    }

    /**
     * Codec messages run on the given looper, with the CodecThread as target.
     */
    public CameraHandler(CodecThread codecThread, Looper looper) {
        super(looper);
        this.kind = 1;
        this.target = codecThread;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.kind) {
            case 0 -> handleCameraMessage(msg);
            case 1 -> {
                CodecThread codecThread = (CodecThread) this.target;
                int what = msg.what;
                CodecThread.CodecBuffer codecBuffer = null;
                // what 0 queues a plain input buffer, 1 a secure one with its CryptoInfo, 2 opens
                // codecThread.condition, and any other value is stored as an IllegalStateException
                // carrying that number instead of being thrown.
                if (what != 0) {
                    if (what != 1) {
                        if (what == 2) {
                            codecThread.condition.open();
                        } else {
                            codecThread.pendingException.set(new IllegalStateException(String.valueOf(msg.what)));
                        }
                    } else {
                        CodecThread.CodecBuffer secureBuffer = (CodecThread.CodecBuffer) msg.obj;
                        codecBuffer = secureBuffer;
                        int index = secureBuffer.index;
                        int offset = secureBuffer.offset;
                        MediaCodec.CryptoInfo cryptoInfo = secureBuffer.cryptoInfo;
                        long presentationTimeUs = secureBuffer.presentationTimeUs;
                        int flags = secureBuffer.flags;
                        try {
                            // When lockSecureQueue is set, secure queueing is serialized on
                            // queueLock, which is static and so shared by every CodecThread.
                            if (codecThread.lockSecureQueue) {
                                synchronized (CodecThread.queueLock) {
                                    codecThread.codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
                                }
                            } else {
                                codecThread.codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
                            }
                        } catch (RuntimeException e) {
                            codecThread.pendingException.set(e);
                        }
                    }
                } else {
                    CodecThread.CodecBuffer inputBuffer = (CodecThread.CodecBuffer) msg.obj;
                    codecBuffer = inputBuffer;
                    int index = inputBuffer.index;
                    int offset = inputBuffer.offset;
                    int size = inputBuffer.size;
                    long presentationTimeUs = inputBuffer.presentationTimeUs;
                    int flags = inputBuffer.flags;
                    try {
                        codecThread.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
                    } catch (RuntimeException e) {
                        codecThread.pendingException.set(e);
                    }
                }
                // Buffers from messages 0 and 1 are handed to recycle even when queueing failed;
                // message 2 and unknown messages carry none.
                if (codecBuffer != null) {
                    CodecThread.recycle(codecBuffer);
                }
            }
        }
    }

    private void handleCameraMessage(Message msg){
        switch (msg.what) {
            // Message 1 opens the camera: arg1 and arg2 are the wanted preview width and height,
            // and a negative value in either takes the first output size offered.
            case 1 -> {
                CameraSession session = (CameraSession) this.target;
                if (session != null) {
                    int width = msg.arg1;
                    int height = msg.arg2;
                    Log.v("CameraThread", "startPreview:");
                    CameraManager cameraManager = session.cameraManager;
                    if (cameraManager != null) {
                        try {
                            // Cameras with no facing or sensor orientation are skipped; the first
                            // whose facing matches opens and ends the search. If none match or the
                            // manager throws, nothing opens and the session's callback is never
                            // reached.
                            for (String cameraId : cameraManager.getCameraIdList()) {
                                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                                Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                                if (lensFacing != null && orientation != null) {
                                    int facing = session.facing;
                                    // session.facing is one above the LENS_FACING constant: facing
                                    // 1 matches LENS_FACING_FRONT (0) and facing 2 matches
                                    // LENS_FACING_BACK (1).
                                    if (lensFacing == (facing - 1)) {
                                        session.activeArray = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                                        Boolean hasFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                                        session.flashAvailable = hasFlash;
                                        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                                        if (width < 0 || height < 0) {
                                            session.previewSize = map.getOutputSizes(SurfaceTexture.class)[0];
                                        } else {
                                            List<Size> sizes = Arrays.asList(map.getOutputSizes(SurfaceTexture.class));
                                            // Closest size by summed width and height difference:
                                            // for a 640x480 request, 640x360 (distance 120) wins
                                            // over 800x600 (distance 280).
                                            session.previewSize = Collections.min(sizes, new SizeComparator(width, height));
                                        }
                                        Log.v("CameraThread", "cameraSize =" + session.previewSize);
                                        // Each open starts a new HandlerThread, so the session's
                                        // state callback runs on that thread's looper, not on this
                                        // handler's.
                                        HandlerThread handlerThread = new HandlerThread("OpenCamera");
                                        handlerThread.start();
                                        Handler openHandler = new Handler(handlerThread.getLooper());
                                        cameraManager.openCamera(cameraId, session.stateCallback, openHandler);
                                        return;
                                    }
                                }
                            }
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Message 2 turns the torch off through the repeating request, closes the device,
            // wakes threads waiting on this handler, ends this looper and drops pending messages 1
            // to 5.
            case 2 -> {
                CameraSession session = (CameraSession) this.target;
                if (session != null) {
                    Log.v("CameraThread", "stopPreview:");
                    session.flashOn = false;
                    CaptureRequest.Builder builder = session.requestBuilder;
                    // Without a request builder this step is skipped and the device is not closed
                    // here.
                    if (builder != null) {
                        builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                        try {
                            session.captureSession.setRepeatingRequest(session.requestBuilder.build(), null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Closed even when the session is not configured yet or the request fails.
                            session.cameraDevice.close();
                            Log.v("CameraThread", "stopPreview: cameraDevice.close()");
                        }
                    }
                }
                // Releases threads blocked in wait() on this handler object; the monitor must be
                // held for notifyAll.
                synchronized (this) {
                    notifyAll();
                }
                try {
                    // myLooper is the looper running this handler, since handleMessage runs on its
                    // thread, so its loop ends after this message.
                    Looper.myLooper().quit();
                    // removeCallbacks takes the session as a Runnable and needs target still set,
                    // which is why target is cleared only after it.
                    removeCallbacks((CameraSession) this.target);
                    removeMessages(1);
                    removeMessages(2);
                    removeMessages(3);
                    removeMessages(4);
                    removeMessages(5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With target null, any later camera message finds no session and does nothing.
                this.target = null;
            }
            case 3 -> {
                CameraSession session = (CameraSession) this.target;
                if (session != null) {
                    // The tap as fractions of the view, in the sensor's x and y (see changeManualFocusPoint)
                    float previewX = ((float[]) msg.obj)[0];
                    float previewY = ((float[]) msg.obj)[1];
                    // Example: a 4000x3000 active array and a tap at (0.5, 0.25) give x =
                    // 3000*0.25 = 750 and y = 0.5*4000 = 2000, so the box starts at left 1600, top
                    // 350 and spans 800x800.
                    int x = (int) (session.activeArray.height() * previewY);
                    int y = (int) (previewX * session.activeArray.width());
                    // Only left and top are clamped at 0, so near those edges the box keeps its
                    // 800-pixel size and no longer centres on the tap.
                    int left = Math.max(y - 400, 0);
                    int top = Math.max(x - 400, 0);
                    MeteringRectangle meteringRectangle = new MeteringRectangle(left, top, 800, 800, 999);
                    session.requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{meteringRectangle});
                    try {
                        session.captureSession.setRepeatingRequest(session.requestBuilder.build(), null, null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                    // The region is applied first. Then auto mode, auto focus and the trigger
                    // start go out once in a single capture; the repeating request keeps auto
                    // focus with the trigger idle, so the focus can settle.
                    session.requestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                    session.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                    session.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                    try {
                        session.captureSession.capture(session.requestBuilder.build(), null, null);
                        session.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                        session.captureSession.setRepeatingRequest(session.requestBuilder.build(), null, null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
            case 4 -> {
                CameraSession session = (CameraSession) this.target;
                // Toggles between off and torch. Nothing happens on a camera without a flash.
                if (session != null && session.flashAvailable) {
                    try {
                        if (session.flashOn) {
                            session.flashOn = false;
                            session.requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                        } else {
                            session.flashOn = true;
                            session.requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                        }
                        // Sent as the repeating request so the new flash mode holds on every
                        // following frame.
                        session.captureSession.setRepeatingRequest(session.requestBuilder.build(), null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            case 5 -> {
                CameraSession session = (CameraSession) this.target;
                if (session != null) {
                    // Returns to continuous-video focus and cancels any running trigger, once; the
                    // repeating request then keeps the trigger idle.
                    session.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                    session.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                    try {
                        // The AF region and CONTROL_MODE set by message 3 stay in the builder;
                        // only the AF mode and trigger change here.
                        session.captureSession.capture(session.requestBuilder.build(), null, null);
                        session.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                        session.captureSession.setRepeatingRequest(session.requestBuilder.build(), null, null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Unknown camera messages throw on this handler's thread, while unknown codec messages
            // are only recorded.
            default -> throw new RuntimeException("unknown message:what=" + msg.what);}
    }

}
