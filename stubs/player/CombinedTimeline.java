// Stand-in for ExoPlayer's package-private PlaylistTimeline: only the member CharDecoder reads.
package player;

import com.google.android.exoplayer2.Timeline;

public abstract class CombinedTimeline extends Timeline {
    /** One timeline per media source holder. */
    public Timeline[] parts;
}
