// Stand-in for ExoPlayer's BinarySearchSeeker.SeekTimestampConverter, which is protected: only the
// member DecodeBuffer implements.
package seek;

public final class SeekSearch {
    private SeekSearch() {
    }

    /** SeekTimestampConverter.timeUsToTargetTime. */
    public interface PositionConverter {
        long toTargetPosition(long timeUs);
    }
}
