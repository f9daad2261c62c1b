/*
 * Renders camera frames on the GL thread, first to the view and then, while an encoder is set,
 * into the encoder's input surface using the same EGL context. The SurfaceTexture is made either
 * in start (API 26 and later, detached) or in onSurfaceCreated, and FrameListener hears about it
 * once. onFrameAvailable only requests a render; onDrawFrame latches the frame, rebuilds the
 * filter's program when needed and draws. matrix, aspectRatio and videoEncoder are written from
 * other threads and read every frame. The texture, filter and encoder surface belong to the GL
 * thread.
 */
package app.render;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.opengles.GL10;

import filter.InvertFilter;
import recording.VideoEncoder;

/**
 * The camera preview's GL renderer. The camera draws into a SurfaceTexture bound to an external
 * (OES) texture; each frame is drawn through the filter onto the GLSurfaceView and, while
 * recording, a second time into the video encoder's input surface. {@link #matrix} places the
 * frame (PreviewScaleTask rebuilds it from the preview size, rotation and view size); the
 * projection keeps the frame's aspect ratio ({@link #aspectRatio}, width over height as shown).
 */
public final class PreviewRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "PreviewRenderer";

    /** Told once the camera's SurfaceTexture exists. */
    public interface FrameListener {
        void onCreated(SurfaceTexture surfaceTexture);
    }

    public final GLSurfaceView glSurfaceView;
    public volatile int rotation;
    public volatile Size previewSize;
    /**
     * Until it is set, a value of 1 draws the frame square.
     */
    public volatile float aspectRatio = 1f;
    /** The model matrix: rotation and fill scale of the frame. */
    public final float[] matrix = new float[16];

    private final FrameListener frameListener;
    private final float[] projection = new float[16];
    private final float[] mvpMatrix = new float[16];
    /**
     * The SurfaceTexture's texture transform, refreshed every frame; it is the identity until the
     * first frame.
     */
    private final float[] stMatrix = new float[16];
    /**
     * Volatile because start() can set it on the constructing thread while the GL thread reads it.
     */
    private volatile SurfaceTexture surfaceTexture;
    /**
     * Written by setVideoEncoder from other threads and read every frame on the GL thread.
     */
    private volatile VideoEncoder videoEncoder;
    /**
     * True once surfaceTexture is bound to a texture in the GL context; until then onDrawFrame
     * draws only the clear.
     */
    private boolean attached;
    private int texName;
    private int viewWidth;
    private int viewHeight;
    private InvertFilter filter;
    /**
     * Tells the next frame to build the filter's program; it is set for a new filter and for a new
     * GL context.
     */
    private boolean filterChanged;
    /**
     * Used only on the GL thread: the EGL surface for the current encoder, or null when not
     * recording.
     */
    private EncoderSurface encoderSurface;

    public PreviewRenderer(GLSurfaceView glSurfaceView, FrameListener frameListener) {
        this.glSurfaceView = glSurfaceView;
        this.frameListener = frameListener;
        Matrix.setIdentityM(matrix, 0);
        Matrix.setIdentityM(stMatrix, 0);
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setEGLConfigChooser(new RecordableConfigChooser());
        // The EGL version and config chooser must be set before setRenderer, and setRenderMode
        // only works after it, so this order is required. With RENDERMODE_WHEN_DIRTY a frame is
        // drawn only on requestRender.
        glSurfaceView.setRenderer(this);
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * From API 26 the camera's SurfaceTexture is made at once, detached from GL, so the camera opens
     * without waiting for the GL surface; the GL thread attaches it to its texture later. Before
     * API 26 the GL thread makes it in onSurfaceCreated.
     */
    public void start() {
        if (Build.VERSION.SDK_INT >= 26) {
            // The texture stays detached, so attached is false and onDrawFrame draws only the
            // clear until onSurfaceCreated attaches it.
            SurfaceTexture texture = new SurfaceTexture(false);
            texture.setOnFrameAvailableListener(this);
            surfaceTexture = texture;
            frameListener.onCreated(texture);
        }
    }

    /** GL thread: the filter every frame is drawn through (built on the next frame). */
    public void setFilter(InvertFilter newFilter) {
        // The old program is freed only when a different filter replaces it. Passing the same
        // filter again just rebuilds its program on the next frame.
        if (filter != null && filter != newFilter) {
            filter.release();
        }
        filter = newFilter;
        filterChanged = true;
        // requestRender forces a frame even while the camera delivers none.
        glSurfaceView.requestRender();
    }

    /** The encoder frames go to while recording; null when recording stops. */
    public void setVideoEncoder(VideoEncoder encoder) {
        videoEncoder = encoder;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // This can be called on any thread. requestRender only schedules onDrawFrame on the GL
        // thread, where updateTexImage latches the frame.
        glSurfaceView.requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 unused, javax.microedition.khronos.egl.EGLConfig config) {
        int[] textures = new int[1];
        // The external OES texture the camera frames land in, set to linear filtering and edge
        // clamping, then unbound again.
        GLES20.glGenTextures(1, textures, 0);
        texName = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texName);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        SurfaceTexture texture = surfaceTexture;
        // There are three cases. With no texture yet (before API 26), one is made bound to
        // texName. A detached one from start is attached. One already attached belongs to an
        // earlier context, so it is left alone with a warning.
        if (texture == null) {
            texture = new SurfaceTexture(texName);
            texture.setOnFrameAvailableListener(this);
            surfaceTexture = texture;
            attached = true;
            // Before API 26, FrameListener hears about the texture only here, on the GL thread,
            // once the GL surface exists.
            frameListener.onCreated(texture);
        } else if (!attached) {
            texture.attachToGLContext(texName);
            attached = true;
        } else {
            Log.w(TAG, "onSurfaceCreated: new GL context, the camera texture stays with the old one");
        }
        // A new context: the filter's program is built again.
        filterChanged = true;
        // Any encoder surface was made in the previous context; dropping the reference makes
        // drawToEncoder build a new one in this context.
        encoderSurface = null;
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        // Kept for onDrawFrame, which draws nothing while either value is 0, and for restoring the
        // viewport after the encoder pass.
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        // The clear runs first, so a frame with no texture, filter or size still shows black.
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        SurfaceTexture texture = surfaceTexture;
        if (texture == null || !attached) return;
        // updateTexImage latches the newest camera frame into texName in the current context, and
        // getTransformMatrix gives the texture transform that goes with it.
        texture.updateTexImage();
        texture.getTransformMatrix(stMatrix);
        InvertFilter current = filter;
        // The frame is latched even when there is no filter or view size yet; it is then consumed
        // without being drawn.
        if (current == null || viewWidth == 0 || viewHeight == 0) return;
        if (filterChanged) {
            // setup builds the filter's program in the current context, which keeps it on the GL
            // thread.
            current.setup();
            filterChanged = false;
        }
        // The view pass comes first, then the same frame is drawn for the encoder.
        setMvpMatrix(viewWidth, viewHeight);
        current.setFrameSize(viewWidth, viewHeight);
        current.draw(texName, mvpMatrix, stMatrix);
        drawToEncoder(current);
    }

    /** The projection shows the frame at its aspect ratio, as tall as the target. */
    private void setMvpMatrix(int width, int height) {
        // x spans ±halfWidth and y spans ±1, so one x unit covers height·aspectRatio/2 pixels and
        // one y unit covers height/2. Example: a 1080x1920 view with aspectRatio 0.75 gives
        // halfWidth 1080/1440 = 0.75, so a ±1 square, before matrix, is drawn 1440 by 1920 pixels
        // and 180 are cut off on each side.
        float halfWidth = (float) width / ((float) height * aspectRatio);
        Matrix.orthoM(projection, 0, -halfWidth, halfWidth, -1f, 1f, -1f, 1f);
        // mvpMatrix = projection × matrix, so the model matrix (rotation and fill scale) is
        // applied to vertices first.
        Matrix.multiplyMM(mvpMatrix, 0, projection, 0, matrix, 0);
    }

    /** While recording, draws the frame again into the video encoder's input surface. */
    private void drawToEncoder(InvertFilter current) {
        VideoEncoder encoder = videoEncoder;
        // With no encoder, or an encoder whose input surface is not ready, any old encoder surface
        // is released and nothing is recorded.
        if (encoder == null || encoder.inputSurface == null) {
            if (encoderSurface != null) {
                encoderSurface.release();
                encoderSurface = null;
            }
            return;
        }
        // A different encoder needs a new EGL window surface, and the old one is released first.
        if (encoderSurface == null || encoderSurface.encoder != encoder) {
            if (encoderSurface != null) encoderSurface.release();
            encoderSurface = EncoderSurface.create(encoder);
            if (encoderSurface == null) {
                // Logged by create; no frames are recorded.
                videoEncoder = null;
                return;
            }
        }
        // If the encoder surface cannot be made current, only the encoder's copy of this frame is
        // skipped.
        if (!encoderSurface.makeCurrent()) return;
        // The projection is recomputed for the encoder's size. Example: 720x1280 with aspectRatio
        // 0.5625 gives halfWidth 720/720 = 1, so the recording keeps the frame's proportions
        // whatever the view's size.
        setMvpMatrix(encoder.width, encoder.height);
        current.setFrameSize(encoder.width, encoder.height);
        current.draw(texName, mvpMatrix, stMatrix);
        // The presentation time is set before the swap, so this frame carries System.nanoTime() in
        // nanoseconds.
        encoderSurface.swapBuffers(System.nanoTime());
        // The view's surfaces are made current again before anything else draws.
        encoderSurface.restore();
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        // Called after the swap, once the frame is in the encoder's input surface.
        encoder.frameAvailableSoon();
    }

    /** GL thread: frees the texture, the SurfaceTexture, the filter's program and the encoder surface. */
    public void release() {
        if (encoderSurface != null) {
            encoderSurface.release();
            encoderSurface = null;
        }
        videoEncoder = null;
        if (filter != null) {
            filter.release();
            filter = null;
        }
        if (texName != 0) {
            GLES20.glDeleteTextures(1, new int[]{texName}, 0);
            texName = 0;
        }
        SurfaceTexture texture = surfaceTexture;
        surfaceTexture = null;
        attached = false;
        if (texture != null) {
            // The listener is removed before release, so no later frame callback requests a
            // render.
            texture.setOnFrameAvailableListener(null);
            texture.release();
        }
    }

    /**
     * An EGL window surface on the encoder's input surface, in the GL thread's own context: made
     * current to draw a frame for the encoder, then the view's surface is made current again.
     */
    private static final class EncoderSurface {
        /**
         * drawToEncoder compares this with the current encoder to detect a new recording.
         */
        final VideoEncoder encoder;
        private final EGLDisplay display;
        private final EGLContext context;
        private final EGLSurface surface;
        /**
         * The view's surfaces, saved by makeCurrent so restore can bring them back.
         */
        private EGLSurface viewDrawSurface;
        private EGLSurface viewReadSurface;

        private EncoderSurface(VideoEncoder encoder, EGLDisplay display, EGLContext context, EGLSurface surface) {
            this.encoder = encoder;
            this.display = display;
            this.context = context;
            this.surface = surface;
        }

        static EncoderSurface create(VideoEncoder encoder) {
            Surface input = encoder.inputSurface;
            // Uses whatever display and context are current, so create only works on the GL thread
            // while it is drawing.
            EGLDisplay display = EGL14.eglGetCurrentDisplay();
            EGLContext context = EGL14.eglGetCurrentContext();
            if (input == null || display == null || context == null || context.equals(EGL14.EGL_NO_CONTEXT)) {
                Log.e(TAG, "EncoderSurface: no current EGL context or no encoder surface");
                return null;
            }
            // The config of the view's context (made recordable by RecordableConfigChooser).
            int[] configId = new int[1];
            // A window surface must use a config compatible with the context it is made current
            // with, so the context's own config is looked up by its EGL_CONFIG_ID.
            EGL14.eglQueryContext(display, context, EGL14.EGL_CONFIG_ID, configId, 0);
            int[] attributes = {EGL14.EGL_CONFIG_ID, configId[0], EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            // At most one config is asked for; a failed call or zero matches ends creation.
            if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
                Log.e(TAG, "EncoderSurface: no EGL config, error " + EGL14.eglGetError());
                return null;
            }
            // An EGL window surface over the encoder's input Surface, with no extra attributes.
            EGLSurface surface = EGL14.eglCreateWindowSurface(display, configs[0], input,
                    new int[]{EGL14.EGL_NONE}, 0);
            if (surface == null || surface.equals(EGL14.EGL_NO_SURFACE)) {
                Log.e(TAG, "EncoderSurface: eglCreateWindowSurface failed, error " + EGL14.eglGetError());
                return null;
            }
            return new EncoderSurface(encoder, display, context, surface);
        }

        boolean makeCurrent() {
            // The current draw and read surfaces are saved before switching.
            viewDrawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
            viewReadSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
            if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
                Log.e(TAG, "EncoderSurface: eglMakeCurrent failed, error " + EGL14.eglGetError());
                return false;
            }
            return true;
        }

        void swapBuffers(long presentationTimeNs) {
            EGLExt.eglPresentationTimeANDROID(display, surface, presentationTimeNs);
            EGL14.eglSwapBuffers(display, surface);
        }

        void restore() {
            // Only the surfaces change between the two passes, never the context, so the texture
            // and the filter's program stay valid for both.
            EGL14.eglMakeCurrent(display, viewDrawSurface, viewReadSurface, context);
        }

        void release() {
            // Destroys only the window surface; the context and the encoder's Surface are left
            // untouched.
            EGL14.eglDestroySurface(display, surface);
        }
    }

    /**
     * Picks an RGBA 8888 ES 2 config that can also render into a video encoder's surface
     * (EGL_RECORDABLE_ANDROID); without one, the same config not recordable.
     */
    private static final class RecordableConfigChooser implements GLSurfaceView.EGLConfigChooser {
        private static final int EGL_RECORDABLE_ANDROID = 0x3142;
        private static final int EGL_OPENGL_ES2_BIT = 4;

        @Override
        public javax.microedition.khronos.egl.EGLConfig chooseConfig(EGL10 egl, javax.microedition.khronos.egl.EGLDisplay display) {
            int[] recordable = {
                    EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8,
                    EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL_RECORDABLE_ANDROID, 1, EGL10.EGL_NONE};
            javax.microedition.khronos.egl.EGLConfig config = choose(egl, display, recordable);
            if (config == null) {
                int[] plain = {
                        EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8,
                        EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE};
                // The fallback drops only the recordable attribute.
                config = choose(egl, display, plain);
                Log.w(TAG, "chooseConfig: no recordable config, recording may fail");
            }
            // If no config matches at all, this throws instead of returning null.
            if (config == null) throw new IllegalArgumentException("no RGBA 8888 ES 2 EGL config");
            return config;
        }

        private static javax.microedition.khronos.egl.EGLConfig choose(EGL10 egl, javax.microedition.khronos.egl.EGLDisplay display, int[] attributes) {
            javax.microedition.khronos.egl.EGLConfig[] configs = new javax.microedition.khronos.egl.EGLConfig[1];
            int[] count = new int[1];
            // Only the first match is requested; a false return or zero matches gives null, so the
            // caller can fall back.
            if (!egl.eglChooseConfig(display, attributes, configs, 1, count) || count[0] == 0) return null;
            return configs[0];
        }
    }
}
