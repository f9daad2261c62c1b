// Stand-in for ExoPlayer's package-private MediaCodecUtil.ScoreProvider: only the member DecodeBuffer
// implements.
package codec;

public final class CodecLookup {
    private CodecLookup() {
    }

    public interface Scorer {
        int evaluate(Object item);
    }
}
