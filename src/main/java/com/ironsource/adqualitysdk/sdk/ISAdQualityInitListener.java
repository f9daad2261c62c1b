/*
 * Callback pair for the outcome of the SDK start: success carries no details, and failure carries
 * an error value and a message.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * Told once whether the SDK started.
 */
public interface ISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
