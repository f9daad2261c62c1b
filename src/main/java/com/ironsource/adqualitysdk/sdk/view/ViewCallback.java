/*
 * Callback pair, invoked when a root view is reported added or removed.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.view.View;

/**
 * Told when a window's root view appears or goes.
 */
interface ViewCallback {
    void onViewAdded(View view);

    void onViewRemoved(View view);
}
