// Stand-in for the private state of ExoPlayer's SimpleDecoder: only the members DecodeBuffer uses.
package subtitle;

import com.google.android.exoplayer2.decoder.OutputBuffer;

import java.util.ArrayDeque;

public class TextDecoder {
    public final Object lock = new Object();
    public final ArrayDeque<Object> queuedInputs = new ArrayDeque<>();
    public OutputBuffer[] availableOutputs;
    public int availableOutputCount;
}
