// Stand-in for ExoPlayer's package-private PlaybackInfo: only the fields CharDecoder and
// ListenerInvoker read.
package player;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.TrackGroupArray;

public class PlaybackSnapshot {
    public Timeline timeline;
    public MediaPeriodId periodId;
    public long requestedPositionUs;
    public long positionUs;
    public TrackGroupArray trackGroups;
}
