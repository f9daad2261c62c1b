// Stand-in for SimpleExoPlayer's private surface members: only the members CharDecoder calls.
package player;

import android.view.Surface;

public interface PlayerCore {
    /** SimpleExoPlayer.verifyApplicationThread. */
    void checkThread();

    /** SimpleExoPlayer.setVideoSurfaceInternal. */
    void setSurface(Surface surface);

    /** SimpleExoPlayer.maybeNotifySurfaceSizeChanged. */
    void onSurfaceSizeChanged(int width, int height);
}
