// Stand-in for SimpleExoPlayer's private ComponentListener as a video-surface listener: only the
// member CharDecoder reads.
package render;

import player.PlayerCore;

public class SurfaceHookup {
    public PlayerCore player;
}
