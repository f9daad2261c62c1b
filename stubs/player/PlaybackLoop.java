// Stand-in for ExoPlayer's package-private ExoPlayerImplInternal and its PlaybackInfoUpdate: only the
// members CharDecoder and DecodeBuffer use.
package player;

public class PlaybackLoop {
    /** The released flag that the release wait condition reads. */
    public boolean currentValue;

    /** Stand-in for ExoPlayerImplInternal.PlaybackInfoUpdate. */
    public static class Update {
        public int pendingCount;
        public boolean hasDiscontinuity;
        public int discontinuityReason;
        public boolean hasChangeReason;
        public int changeReason;
        public PlaybackSnapshot info;
    }
}
