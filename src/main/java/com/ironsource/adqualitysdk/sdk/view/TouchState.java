/*
 * An immutable snapshot of one touch; as filled by TouchDispatchTask, timestamp is the event's
 * time and duration is the event time minus the down time, with x and y truncated to whole pixels.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The last touch on the tracked view: where it was, when it happened and how long it was held.
 */
final class TouchState {
    private final int x;
    private final int y;
    private final long timestamp;
    private final long duration;

    TouchState(int x, int y, long timestamp, long duration) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    int getX() {
        return x;
    }

    int getY() {
        return y;
    }

    long getTimestamp() {
        return timestamp;
    }

    long getDuration() {
        return duration;
    }
}
