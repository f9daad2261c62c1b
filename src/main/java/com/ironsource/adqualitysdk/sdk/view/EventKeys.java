/*
 * Holds the adjustedTime key name as a shared constant; the private constructor prevents
 * instances.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * JSON field names of the timing events.
 */
final class EventKeys {
    static final String ADJUSTED_TIME = "adjustedTime";

    private EventKeys() {
    }
}
