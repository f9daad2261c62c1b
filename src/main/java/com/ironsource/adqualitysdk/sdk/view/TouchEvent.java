/*
 * Carries the app listener captured when a view was wrapped, so a TouchListener can see the
 * listener it displaced; the wrapper itself calls that listener afterwards.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * The notice of a touch on a view, with the listener the app had set, which the notice goes on to.
 */
final class TouchEvent {
    private final View.OnTouchListener original;

    TouchEvent(View.OnTouchListener original) {
        this.original = original;
    }

    /** The listener the app had set, or null. */
    View.OnTouchListener getOriginal() {
        return original;
    }

    /** Told of a touch on a view before the app's own listener. */
    interface TouchListener {
        /**
         * TouchHelper's wrapper ignores this return value, and only the app listener's answer
         * decides whether the touch is consumed.
         */
        boolean onTouch(TouchEvent event, View view, MotionEvent motion);
    }
}
