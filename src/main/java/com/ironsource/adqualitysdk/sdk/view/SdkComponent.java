package com.ironsource.adqualitysdk.sdk.view;

/**
 * The last measured state of the tracked view: its size, when it was taken and for how long.
 */
final class SdkComponent {
    private final int width;
    private final int height;
    private final long timestamp;
    private final long duration;

    SdkComponent(int width, int height, long timestamp, long duration) {
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    long getTimestamp() {
        return timestamp;
    }

    long getDuration() {
        return duration;
    }
}
