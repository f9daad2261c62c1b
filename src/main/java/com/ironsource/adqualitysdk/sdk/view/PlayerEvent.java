/*
 * Wraps the app's own completion listener, fixed at construction. A CompletionListener receives
 * this event together with the player and can reach the app's listener through getOriginal.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.media.MediaPlayer;

/**
 * The notice of the end of a media player's playback, with the listener the app had set, which the notice goes on to.
 */
final class PlayerEvent {
    private final MediaPlayer.OnCompletionListener original;

    PlayerEvent(MediaPlayer.OnCompletionListener original) {
        // Stored without a null check, which is why getOriginal may return null.
        this.original = original;
    }

    /** The listener the app had set, or null. */
    MediaPlayer.OnCompletionListener getOriginal() {
        return original;
    }

    /** Told of the end of a media player's playback before the app's own listener. */
    interface CompletionListener {
        void onCompletion(PlayerEvent event, MediaPlayer player);
    }
}
