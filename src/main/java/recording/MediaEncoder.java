package recording;

import android.media.MediaCodec;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * An encoder of one track of a {@link RecordingPipeline}, with its own thread: it feeds its codec
 * ({@link #feedInput()}), drains the codec's output into the muxer, and on {@link #stop()} ends
 * the stream, drains the rest and tells the pipeline it has finished.
 */
public abstract class MediaEncoder implements Runnable {
    protected static final long TIMEOUT_US = 10_000;
    /** How many empty polls (10 ms each) to wait for the end of stream before giving up. */
    private static final int END_OF_STREAM_POLLS = 200;

    protected final RecordingPipeline pipeline;
    protected final String name;
    protected MediaCodec codec;
    protected final Object sync = new Object();

    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private volatile boolean stopRequested;
    private int trackIndex = -1;
    private long lastPresentationTimeUs;
    private Thread thread;
    private boolean released;

    protected MediaEncoder(RecordingPipeline pipeline, String name) {
        this.pipeline = pipeline;
        this.name = name;
        pipeline.addEncoder(this);
    }

    /** Creates, configures and starts the codec (and its source). */
    abstract void prepare() throws IOException;

    /** Gives the codec input, or waits a little for some. Runs on the encoder thread. */
    abstract void feedInput() throws InterruptedException;

    /** Tells the codec that no more input comes. */
    abstract void signalEndOfStream();

    void startRecording() {
        thread = new Thread(this, name);
        thread.start();
    }

    /** Asks the encoder to end its stream; returns at once. Safe to call more than once. */
    public void stop() {
        synchronized (sync) {
            stopRequested = true;
            sync.notifyAll();
        }
    }

    public boolean isStopRequested() {
        return stopRequested;
    }

    @Override
    public final void run() {
        Exception error = null;
        try {
            while (!stopRequested) {
                feedInput();
                drain(false);
            }
            signalEndOfStream();
            drain(true);
        } catch (Exception e) {
            Log.e(name, "encoding failed", e);
            error = e;
        } finally {
            release();
            pipeline.onEncoderFinished(this, error);
        }
    }

    /** Moves the codec's output into the muxer; at the end of stream, until the codec says so. */
    private void drain(boolean endOfStream) {
        int emptyPolls = 0;
        while (true) {
            int index = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) return;
                if (++emptyPolls > END_OF_STREAM_POLLS) {
                    Log.w(name, "drain: no end of stream from the codec, stopping anyway");
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (trackIndex >= 0) throw new IllegalStateException("output format changed twice");
                trackIndex = pipeline.addTrack(codec.getOutputFormat());
                pipeline.awaitStart(this);
            } else if (index >= 0) {
                ByteBuffer data = codec.getOutputBuffer(index);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Already part of the track format given to the muxer.
                    bufferInfo.size = 0;
                }
                if (data != null && bufferInfo.size > 0 && trackIndex >= 0 && pipeline.isStarted()) {
                    // The muxer wants each track's times to grow.
                    if (bufferInfo.presentationTimeUs < lastPresentationTimeUs) {
                        bufferInfo.presentationTimeUs = lastPresentationTimeUs;
                    }
                    lastPresentationTimeUs = bufferInfo.presentationTimeUs;
                    data.position(bufferInfo.offset);
                    data.limit(bufferInfo.offset + bufferInfo.size);
                    pipeline.writeSampleData(trackIndex, data, bufferInfo);
                }
                codec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
            }
        }
    }

    /** Stops and releases the codec; called once the thread ends, or for a recording that never ran. */
    void release() {
        synchronized (sync) {
            if (released) return;
            released = true;
        }
        if (codec != null) {
            try {
                codec.stop();
            } catch (RuntimeException e) {
                Log.w(name, "release: codec stop failed", e);
            }
            codec.release();
            codec = null;
        }
    }
}
