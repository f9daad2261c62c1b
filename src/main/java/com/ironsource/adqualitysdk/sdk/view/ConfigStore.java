/*
 * Reads a stored setting's value by its key.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Where stored settings are read from.
 */
interface ConfigStore {
    String read(String key);
}
