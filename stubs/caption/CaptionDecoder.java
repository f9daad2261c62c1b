// Stand-in for ExoPlayer's package-private CeaDecoder and its private CeaOutputBuffer: only the
// members DecodeBuffer uses.
package caption;

import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import java.util.ArrayDeque;

public class CaptionDecoder {
    /** CeaDecoder.availableOutputBuffers. */
    public final ArrayDeque<SubtitleOutputBuffer> freeOutputs = new ArrayDeque<>();

    public abstract static class OutputEntry extends SubtitleOutputBuffer {
    }
}
