/*
 * Wraps the app's own prepared listener, fixed at construction. A PreparationListener receives
 * this event together with the player and can reach the app's listener through getOriginal.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.media.MediaPlayer;

/**
 * The notice of a media player becoming ready, with the listener the app had set, which the notice goes on to.
 */
final class PreparationEvent {
    private final MediaPlayer.OnPreparedListener original;

    PreparationEvent(MediaPlayer.OnPreparedListener original) {
        // Stored without a null check, which is why getOriginal may return null.
        this.original = original;
    }

    /** The listener the app had set, or null. */
    MediaPlayer.OnPreparedListener getOriginal() {
        return original;
    }

    /** Told of a media player becoming ready before the app's own listener. */
    interface PreparationListener {
        void onPreparation(PreparationEvent event, MediaPlayer player);
    }
}
