/*
 * A single-method callback with no arguments, invoked by whatever it is registered with.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Told when the thing it is registered with changes (or becomes ready).
 */
interface UpdateListener {
    void onUpdate();
}
