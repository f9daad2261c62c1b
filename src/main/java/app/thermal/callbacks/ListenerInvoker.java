/*
 * Wraps a track change for ExoPlayer's ListenerSet. Each time the set delivers the event to a
 * listener, it calls onTracksChanged with the stored PlaybackSnapshot's track groups and the
 * stored selections.
 */
package app.thermal.callbacks;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ListenerSet;

import player.PlaybackSnapshot;

public final class ListenerInvoker implements ListenerSet.Event {
    public final Object playerState;
    public final Object trackSelections;

    public ListenerInvoker(Object playerState, Object trackSelections) {
        this.playerState = playerState;
        this.trackSelections = trackSelections;
    }

    /**
     * Both fields are held as Object and cast only at dispatch, so a wrong type shows up as a
     * ClassCastException when a listener is notified.
     */
    @Override
    public void invoke(Object listener) {
       ((Player.EventListener) listener).onTracksChanged(((PlaybackSnapshot)
                playerState).trackGroups, (TrackSelectionArray) trackSelections);
    }
}
