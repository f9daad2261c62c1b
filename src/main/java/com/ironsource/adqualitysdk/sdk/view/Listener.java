/*
 * One callback that receives the loaded text as a single string.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Told the text a request has loaded.
 */
interface Listener {
    void onLoaded(String result);
}
