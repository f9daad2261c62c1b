// Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher, whose listener field is
// private: only the member CharDecoder and ViewRunnable read.
package app.preview;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class AudioEvents {
    private AudioEvents() {
    }

    public static class Dispatcher {
        public AudioRendererEventListener listener;
    }
}
