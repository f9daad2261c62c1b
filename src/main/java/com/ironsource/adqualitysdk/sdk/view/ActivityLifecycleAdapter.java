/*
 * Base for lifecycle listeners, with empty bodies for every callback, so a subclass overrides only
 * what it needs. The pre-create and post-resume callbacks go on to two simpler hooks that drop the
 * Bundle.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks that do nothing unless overridden; the moments before an activity
 * is created and after it has resumed are passed on with the activity alone.
 */
abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    public void beforeActivityCreated(Activity activity) {
    }

    public void afterActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        // The platform calls onActivityPreCreated and onActivityPostResumed only from Android 10
        // (API 29) on, so beforeActivityCreated and afterActivityResumed never fire on older
        // devices.
        beforeActivityCreated(activity);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        afterActivityResumed(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
