/*
 * Two choices, NONE and GAID, name the kind of the configured device id.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * What the configured device id is.
 */
public enum ISAdQualityDeviceIdType {
    NONE,
    GAID
}
