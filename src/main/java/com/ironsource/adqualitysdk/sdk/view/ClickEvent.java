/*
 * Pairs a click with the listener the app had set; a ClickListener receives both the event and the
 * view, and can reach the app's listener through getOriginal.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.view.View;

/**
 * The notice of a click on a view, with the listener the app had set, which the notice goes on to.
 */
final class ClickEvent {
    private final View.OnClickListener original;

    ClickEvent(View.OnClickListener original) {
        this.original = original;
    }

    /** The listener the app had set, or null. */
    View.OnClickListener getOriginal() {
        return original;
    }

    /** Told of a click on a view before the app's own listener. */
    interface ClickListener {
        void onClick(ClickEvent event, View view);
    }
}
