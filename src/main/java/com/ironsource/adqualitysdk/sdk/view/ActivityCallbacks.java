/*
 * A two-method callback for the creation and the resume of an activity, each given the activity.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.app.Activity;

/**
 * Told when an activity is created and when it comes to the front.
 */
interface ActivityCallbacks {
    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);
}
