// Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher (a_2), whose listener field
// (b) is private: only the member CharDecoder and ViewRunnable read.
package N0;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class l_2 {
    private l_2() {
    }

    public static class a_2 {
        public AudioRendererEventListener b;
    }
}
