/*
 * Receives a stored setting's value as a string.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Told a stored setting's value.
 */
interface ConfigCallback {
    void onValue(String value);
}
