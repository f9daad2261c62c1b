/*
 * Encodes H.264 from a Surface input as the pipeline's video track. prepare configures the codec
 * and creates inputSurface before starting it. The GL thread then draws a frame and calls
 * frameAvailableSoon, which counts pending frames under sync and wakes the encoder thread waiting
 * in feedInput. End of stream is signalled through the codec, and release frees the surface after
 * the base class has released the codec.
 */
package recording;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;

/**
 * The H.264 video track. Its input is a Surface: the GL thread draws each preview frame into it
 * through the filter (see PreviewRenderer) and then calls {@link #frameAvailableSoon()}.
 */
public final class VideoEncoder extends MediaEncoder {
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int FRAME_RATE = 30;
    /**
     * Bit rate is 0.25 × 30 × width × height; for example, 1280×720 gives 6,912,000 bit/s.
     */
    private static final float BITS_PER_PIXEL = 0.25f;

    public final int width;
    public final int height;
    /** Where the GL thread draws; set by prepare. */
    public volatile Surface inputSurface;
    /**
     * Frames drawn since the encoder thread last drained the codec; guarded by sync.
     */
    private int pendingFrames;

    public VideoEncoder(RecordingPipeline pipeline, int width, int height) {
        super(pipeline, "VideoEncoder");
        this.width = width;
        this.height = height;
    }

    @Override
    void prepare() throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, (int) (BITS_PER_PIXEL * FRAME_RATE * width * height));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // Asks for one key frame per second.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        codec = MediaCodec.createEncoderByType(MIME_TYPE);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // Asked for between configure and start.
        inputSurface = codec.createInputSurface();
        codec.start();
    }

    /** A frame was drawn into the input surface: the encoder thread drains the codec. */
    public void frameAvailableSoon() {
        synchronized (sync) {
            // No new frames are counted once a stop has been requested.
            if (isStopRequested()) return;
            pendingFrames++;
            sync.notifyAll();
        }
    }

    @Override
    void feedInput() throws InterruptedException {
        synchronized (sync) {
            // Waits at most 100 ms, so the thread also drains when no frame arrives; the count is
            // reset because one drain takes every pending frame.
            if (pendingFrames == 0 && !isStopRequested()) {
                sync.wait(100);
            }
            pendingFrames = 0;
        }
    }

    @Override
    void signalEndOfStream() {
        // With Surface input, end of stream is signalled through the codec rather than an
        // input-buffer flag.
        codec.signalEndOfInputStream();
    }

    @Override
    void release() {
        super.release();
        // The field is cleared before release, so the GL thread reading this volatile field no
        // longer gets a released surface.
        Surface surface = inputSurface;
        inputSurface = null;
        if (surface != null) surface.release();
    }
}
