// Stand-in for ExoPlayer's package-private ExoPlayerImpl and its private MediaSourceHolderSnapshot:
// only the members CharDecoder uses.
package player;

import com.google.android.exoplayer2.Timeline;

import java.util.List;

public abstract class VideoPlayer {
    public int pendingAcks;
    public int pendingReason;
    public boolean pendingDiscontinuity;
    public int pendingChangeReason;
    public int maskingIndex;
    public long maskingPositionMs;
    public PlaybackSnapshot playbackInfo;
    public List<Holder> holders;
    public Timeline.Period period;

    /** Stand-in for ExoPlayerImpl.updatePlaybackInfo. */
    public abstract void applyUpdate(PlaybackSnapshot info, int timelineChangeReason, int ignored,
            boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityPositionUs, int oldMaskingWindowIndex);

    /** Stand-in for ExoPlayerImpl.MediaSourceHolderSnapshot. */
    public static class Holder {
        public Timeline timeline;
    }
}
