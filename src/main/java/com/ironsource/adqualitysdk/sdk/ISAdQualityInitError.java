/*
 * Single-value enum: CONNECTOR_LOAD_TIMEOUT is the only start failure reason offered.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * Why the SDK failed to start.
 */
public enum ISAdQualityInitError {
    CONNECTOR_LOAD_TIMEOUT
}
