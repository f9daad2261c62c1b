// Stand-in for ExoPlayer's VideoFrameReleaseHelper, whose vsync fields and DisplayHelper.Listener are
// private: only the members DecodeBuffer uses.
package app.preview;

import android.view.Display;

public class FrameReleaseHelper {
    public long vsyncDurationNs;
    public long vsyncOffsetNs;

    public static final class DisplayHelper {
        private DisplayHelper() {
        }

        public interface Listener {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
