/*
 * Keeps the error listener that a media player had before, so an ErrorListener can see the error
 * first and then pass it on through getOriginal. getOriginal may be null if no listener had been
 * set.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.media.MediaPlayer;

/**
 * The notice of a media player error, with the listener the app had set, which the notice goes on to.
 */
final class ErrorEvent {
    private final MediaPlayer.OnErrorListener original;

    ErrorEvent(MediaPlayer.OnErrorListener original) {
        this.original = original;
    }

    /** The listener the app had set, or null. */
    MediaPlayer.OnErrorListener getOriginal() {
        return original;
    }

    /** Told of a media player error before the app's own listener. */
    interface ErrorListener {
        boolean onError(ErrorEvent event, MediaPlayer player, int what, int extra);
    }
}
