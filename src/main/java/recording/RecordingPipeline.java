/*
 * Writes one MP4 file from a video encoder and an optional audio encoder that share one
 * MediaMuxer. Encoders are added first, then prepare fixes encoderCount and startRecording sets
 * them running. Each encoder thread then calls addTrack, awaitStart and writeSampleData, and
 * finally onEncoderFinished. The muxer starts only when trackCount reaches encoderCount, and it is
 * stopped and released by whichever thread finishes last. Counters and flags are guarded by the
 * pipeline's own monitor, which also wakes encoders waiting in awaitStart; a recording that never
 * started is torn down with abandon instead.
 */
package recording;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One recording into one MP4 file: the muxer and the encoders that feed it, the video encoder
 * (drawn into by the GL thread) and, when sound is on, the audio encoder (fed from the
 * microphone). The muxer starts once every encoder has given its track format and stops once
 * every encoder has finished; the listener then hears that the file is ready, or why it is not.
 */
public final class RecordingPipeline {
    private static final String TAG = "RecordingPipeline";

    /** Told on an encoder thread when the file is complete or the recording failed. */
    public interface Listener {
        void onFileReady(String path);

        void onError(Exception e);
    }

    public final String path;
    public VideoEncoder videoEncoder;
    public AudioEncoder audioEncoder;

    private final MediaMuxer muxer;
    private final Listener listener;
    /**
     * Number of tracks the muxer waits for and number of finishes that close the file; it stays
     * zero until prepare sets it to 1 or 2.
     */
    private int encoderCount;
    private int trackCount;
    private int finishedCount;
    private boolean muxerStarted;
    /**
     * Set by an encoder's error. From then on writeSampleData drops samples and finish deletes the
     * file instead of stopping the muxer.
     */
    private boolean failed;
    /**
     * True once an encoder's own error has reached the listener, so finish does not report a
     * second error for the same recording.
     */
    private boolean errorReported;

    public RecordingPipeline(String path, Listener listener) throws IOException {
        this.path = path;
        this.listener = listener;
        this.muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /** Called by each encoder's constructor. */
    void addEncoder(MediaEncoder encoder) {
        if (encoder instanceof VideoEncoder) {
            // One encoder per kind, because prepare counts at most one video track and one audio
            // track.
            if (videoEncoder != null) throw new IllegalStateException("video encoder already added");
            videoEncoder = (VideoEncoder) encoder;
        } else if (encoder instanceof AudioEncoder) {
            if (audioEncoder != null) throw new IllegalStateException("audio encoder already added");
            audioEncoder = (AudioEncoder) encoder;
        } else {
            throw new IllegalArgumentException("unknown encoder " + encoder);
        }
    }

    /**
     * Configures the encoders. A video encoder that fails fails the recording; an audio encoder
     * that fails (no microphone, no permission) is dropped and the video is recorded silent.
     */
    public void prepare() throws IOException {
        if (videoEncoder == null) throw new IllegalStateException("no video encoder");
        // A video failure propagates to the caller, which must then call abandon to release the
        // muxer and delete the file.
        videoEncoder.prepare();
        if (audioEncoder != null) {
            try {
                audioEncoder.prepare();
            } catch (Exception e) {
                Log.w(TAG, "prepare: audio unavailable, recording without sound", e);
                // The encoder is released and cleared before encoderCount is set, so the count
                // becomes 1 and the video track alone starts the muxer.
                audioEncoder.release();
                audioEncoder = null;
            }
        }
        // Written under the monitor because encoder threads read it in addTrack and
        // onEncoderFinished.
        synchronized (this) {
            encoderCount = audioEncoder != null ? 2 : 1;
        }
    }

    public void startRecording() {
        if (videoEncoder != null) videoEncoder.startRecording();
        if (audioEncoder != null) audioEncoder.startRecording();
    }

    /** Asks each encoder to end its stream; the file is finished on the encoder threads. */
    public void stopRecording() {
        if (videoEncoder != null) videoEncoder.stop();
        videoEncoder = null;
        if (audioEncoder != null) audioEncoder.stop();
        audioEncoder = null;
    }

    /** Releases what a recording that never started holds, and deletes its file. */
    public void abandon() {
        if (videoEncoder != null) videoEncoder.release();
        videoEncoder = null;
        if (audioEncoder != null) audioEncoder.release();
        audioEncoder = null;
        // Here the muxer was never started, so only release is called; a failed release is logged
        // so that the file is still deleted.
        try {
            muxer.release();
        } catch (RuntimeException e) {
            Log.w(TAG, "abandon: muxer release failed", e);
        }
        //noinspection ResultOfMethodCallIgnored
        new File(path).delete();
    }

    /** Adds an encoder's track; the muxer starts with the last one. */
    synchronized int addTrack(MediaFormat format) {
        // Tracks can only be added before start; a late addTrack throws on the calling encoder
        // thread.
        if (muxerStarted) throw new IllegalStateException("muxer already started");
        int track = muxer.addTrack(format);
        trackCount++;
        Log.v(TAG, "addTrack: " + track + " " + format.getString(MediaFormat.KEY_MIME));
        // With sound on, encoderCount is 2: the first track leaves trackCount at 1, and the second
        // makes it 2 and starts the muxer.
        if (trackCount == encoderCount) {
            muxer.start();
            muxerStarted = true;
            // Wakes encoder threads blocked in awaitStart.
            notifyAll();
        }
        return track;
    }

    /** Waits until the muxer runs; gives up when the encoder is told to stop first. */
    synchronized boolean awaitStart(MediaEncoder encoder) {
        // The 100 ms timeout lets the loop notice a stop request even when nothing notifies this
        // monitor.
        while (!muxerStarted && !failed && !encoder.isStopRequested()) {
            try {
                wait(100);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller and returns whatever the started
                // state is at that moment.
                Thread.currentThread().interrupt();
                break;
            }
        }
        // False tells the encoder to write nothing: the pipeline failed, or the stop came before
        // every track was added.
        return muxerStarted;
    }

    synchronized boolean isStarted() {
        return muxerStarted;
    }

    synchronized void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
        // Samples that arrive before start or after a failure are dropped without error.
        if (muxerStarted && !failed) {
            muxer.writeSampleData(track, data, info);
        }
    }

    /** An encoder's thread ended, with an error or not; the last one closes the file. */
    void onEncoderFinished(MediaEncoder encoder, Exception error) {
        boolean last;
        // Counting under the monitor means exactly one thread sees finishedCount reach
        // encoderCount, so finish runs only once.
        synchronized (this) {
            if (error != null) {
                failed = true;
                errorReported = true;
            }
            finishedCount++;
            last = finishedCount == encoderCount;
            notifyAll();
        }
        if (error != null) {
            // The listener is called outside the monitor, so its code cannot hold up other encoder
            // threads.
            listener.onError(error);
        }
        if (last) finish();
    }

    private void finish() {
        Exception error = null;
        boolean started;
        boolean reported;
        synchronized (this) {
            // State is read under the monitor, and the muxer calls below run outside it.
            started = muxerStarted && !failed;
            reported = errorReported;
        }
        try {
            // Only a started muxer is stopped; one that never started is just released.
            if (started) muxer.stop();
        } catch (RuntimeException e) {
            error = e;
        }
        // Release runs even when stop threw, and the first exception is the one kept.
        try {
            muxer.release();
        } catch (RuntimeException e) {
            if (error == null) error = e;
        }
        // For example, with sound off there is one track; if it started and nothing failed, the
        // listener gets the path.
        if (started && error == null) {
            Log.v(TAG, "finish: file ready " + path);
            listener.onFileReady(path);
        } else {
            //noinspection ResultOfMethodCallIgnored
            new File(path).delete();
            // Reached with no exception when the muxer never started, such as when the stop came
            // before every track was added.
            if (error == null) error = new IllegalStateException("nothing was recorded into " + path);
            Log.e(TAG, "finish: no file", error);
            // An encoder's own error has been told already.
            if (!reported) listener.onError(error);
        }
    }
}
