// Stand-in for ExoPlayer's private mediacodec.AsynchronousMediaCodecBufferEnqueuer (the object that
// CameraHandler kind 1 serves: it queues input buffers to a MediaCodec on its own thread). Only the
// members CameraHandler uses: the wake-up condition, the stored error, the secure-queue lock flag,
// the codec, the shared queue lock, and the buffer parameters with their recycling pool.
package app.codec;

import android.media.MediaCodec;

import com.google.android.exoplayer2.util.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecThread {
    /** Serializes secure queueing across all codecs (for devices that need it). */
    public static final Object queueLock = new Object();
    private static final ArrayDeque<CodecBuffer> pool = new ArrayDeque<>();

    public final ConditionVariable condition = new ConditionVariable();
    public final AtomicReference<RuntimeException> pendingException = new AtomicReference<>();
    public final boolean lockSecureQueue;
    public final MediaCodec codec;

    public CodecThread(MediaCodec codec, boolean lockSecureQueue) {
        this.codec = codec;
        this.lockSecureQueue = lockSecureQueue;
    }

    /** Returns a buffer's parameters to the pool once queued. */
    public static void recycle(CodecBuffer buffer) {
        synchronized (pool) {
            pool.add(buffer);
        }
    }

    /** The parameters of one queueInputBuffer / queueSecureInputBuffer call. */
    public static final class CodecBuffer {
        public int index;
        public int offset;
        public int size;
        public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
        public long presentationTimeUs;
        public int flags;
    }
}
