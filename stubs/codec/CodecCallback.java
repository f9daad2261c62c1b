// Stand-in for ExoPlayer's package-private AsynchronousMediaCodecCallback: only the members
// CharDecoder uses.
package codec;

public abstract class CodecCallback {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushes;

    public abstract void flushQueues();

    public abstract void setError(IllegalStateException error);
}
