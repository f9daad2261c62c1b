// Stand-in for Lingver's LingverActivityLifecycleCallbacks (locale library com.yariksoffice.lingver):
// applies the stored locale to each activity created.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LingverActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final ApplyToActivity callback;

    public LingverActivityLifecycleCallbacks(ApplyToActivity callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        callback.apply(activity);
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
