/*
 * It has one method only, so a lambda can receive the found position.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Told the position a lookup found.
 */
interface ResultCallback {
    void onPosition(int position);
}
