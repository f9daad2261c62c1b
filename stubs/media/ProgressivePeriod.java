// Stand-in for ExoPlayer's package-private ProgressiveMediaPeriod: only the members CharDecoder uses.
package media;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;

public abstract class ProgressivePeriod {
    public IcyHeaders headers;
    public SeekMap seekIndex;
    public long durationUs;
    public long length;
    public boolean isLive;
    public int dataType;
    /** The period's listener, a ProgressiveMediaSource. */
    public Object listener;
    public boolean prepared;

    public abstract void maybeFinishPrepare();
}
