/*
 * A single callback that the frame loop calls on every frame while it is registered.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Work run on every frame while it is registered.
 */
interface Executable {
    void execute();
}
