package com.ironsource.adqualitysdk.sdk.view;

/**
 * Told when the stored settings change.
 */
interface ConfigListener {
}
