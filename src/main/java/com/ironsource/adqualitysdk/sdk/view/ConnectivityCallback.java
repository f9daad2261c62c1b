/*
 * Notified when the network becomes available.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Told when the network becomes available.
 */
interface ConnectivityCallback {
    void onAvailable();
}
