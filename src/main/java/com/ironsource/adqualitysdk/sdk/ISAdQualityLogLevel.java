/*
 * Ordered log levels whose numbers drive the filter in shouldPrintLog.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * How much the SDK logs, from NONE up to VERBOSE.
 */
public enum ISAdQualityLogLevel {
    NONE(0),
    ERROR(1),
    INFO(2),
    DEBUG(3),
    VERBOSE(4);

    private final int value;

    ISAdQualityLogLevel(int value) {
        this.value = value;
    }

    /** Whether a message of the given level is printed at this level. */
    public boolean shouldPrintLog(ISAdQualityLogLevel level) {
        // Example: at INFO (2), ERROR (1) passes and DEBUG (3) does not. A NONE message never
        // prints, and a NONE setting (0) prints nothing.
        return level != NONE && level.value <= value;
    }
}
