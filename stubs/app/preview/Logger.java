// Stand-in for ExoPlayer's VideoFrameReleaseHelper, whose vsync fields and DisplayHelper.Listener are
// private: only the members DecodeBuffer uses.
package app.preview;

import android.view.Display;

public class Logger {
    public long vsyncDurationNs;
    public long vsyncOffsetNs;

    /** Stand-in for VideoFrameReleaseHelper.DisplayHelper. */
    public static final class DisplayWatcher {
        private DisplayWatcher() {
        }

        /** DisplayHelper.Listener.onDefaultDisplayChanged. */
        public interface Listener {
            void closeTap(Display display);
        }
    }
}
