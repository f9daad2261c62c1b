/*
 * Wraps the app's own seek-complete listener, fixed at construction. A PlaybackListener receives
 * this event together with the player and can reach the app's listener through getOriginal.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.media.MediaPlayer;

/**
 * The notice of a media player reaching the position it was sent to, with the listener the app had set, which the notice goes on to.
 */
final class PlaybackEvent {
    private final MediaPlayer.OnSeekCompleteListener original;

    PlaybackEvent(MediaPlayer.OnSeekCompleteListener original) {
        // There is no null check: a null listener is stored as is and later returned by
        // getOriginal.
        this.original = original;
    }

    /** The listener the app had set, or null. */
    MediaPlayer.OnSeekCompleteListener getOriginal() {
        return original;
    }

    /** Told of a media player reaching the position it was sent to before the app's own listener. */
    interface PlaybackListener {
        void onPlayback(PlaybackEvent event, MediaPlayer player);
    }
}
