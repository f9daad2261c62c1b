/*
 * Turns a MotionEvent into a TouchState stored on a ViewTracker, then recycles the event, which
 * this task owns.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.view.MotionEvent;

/**
 * Records a touch as the tracker's state: where it was, when, and how long the finger had been
 * down; then gives the event copy back.
 */
final class TouchDispatchTask extends BaseTask {
    private final ViewTracker tracker;
    private final MotionEvent event;

    TouchDispatchTask(ViewTracker tracker, MotionEvent event) {
        this.tracker = tracker;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            // Coordinates are truncated to whole pixels; the duration is event time minus down
            // time, so a touch down at 1000 ms seen at 1250 ms gives 250.
            ViewTracker.updateState(tracker, new TouchState((int) event.getX(), (int) event.getY(),
                    event.getEventTime(), event.getEventTime() - event.getDownTime()));
        } finally {
            // The event is recycled in finally even if updating fails, so nothing may use it after
            // run.
            event.recycle();
        }
    }
}
