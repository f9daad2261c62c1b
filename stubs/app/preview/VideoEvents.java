// Stand-in for ExoPlayer's VideoRendererEventListener.EventDispatcher, whose listener field is
// private: only the member CharDecoder reads.
package app.preview;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoEvents {
    private VideoEvents() {
    }

    public static class Dispatcher {
        public VideoRendererEventListener listener;
    }
}
