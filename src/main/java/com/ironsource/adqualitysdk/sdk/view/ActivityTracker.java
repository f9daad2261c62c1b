/*
 * A singleton lifecycle listener that, once attach registers it with the Application, fans every
 * lifecycle event out to the callbacks added by register. It also keeps a weak reference to the
 * last resumed activity. Each dispatch iterates over a copy of the list taken under the instance
 * lock, so callbacks run without the lock held and may register others mid-dispatch without a
 * ConcurrentModificationException. A callback added during a dispatch first hears the next event.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities once the SDK knows its Application: remembers the resumed one and
 * passes every lifecycle event on to the registered callbacks.
 */
final class ActivityTracker extends ActivityLifecycleAdapter {
    private static ActivityTracker instance;
    private final List<Application.ActivityLifecycleCallbacks> callbacks = new ArrayList<>();
    /**
     * Weak, so the tracker never keeps a finished activity alive. It starts empty, so
     * getCurrentActivity returns null before any resume or after garbage collection.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityTracker() {
    }

    static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    /** Starts following application's activities. */
    void attach(Application application) {
        // Until this is called no events arrive, and register only collects callbacks.
        application.registerActivityLifecycleCallbacks(this);
    }

    synchronized void register(Application.ActivityLifecycleCallbacks callback) {
        // Duplicates are ignored, so registering the same callback twice still delivers each event
        // to it once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    Activity getCurrentActivity() {
        return current.get();
    }

    private synchronized List<Application.ActivityLifecycleCallbacks> copy() {
        return new ArrayList<>(callbacks);
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        // Because the tracker overrides these two callbacks itself, the adapter's
        // beforeActivityCreated and afterActivityResumed hooks are not invoked for it.
        for (Application.ActivityLifecycleCallbacks callback : copy()) {
            callback.onActivityPreCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : copy()) {
            callback.onActivityPostResumed(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (Application.ActivityLifecycleCallbacks callback : copy()) {
            callback.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : copy()) {
            callback.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set before the callbacks run, so a callback that calls getCurrentActivity sees the
        // activity being resumed.
        current = new WeakReference<>(activity);
        for (Application.ActivityLifecycleCallbacks callback : copy()) {
            callback.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : copy()) {
            callback.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : copy()) {
            callback.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (Application.ActivityLifecycleCallbacks callback : copy()) {
            callback.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the remembered one. Destroying an older
        // activity after a newer one resumed leaves the newer one in place.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
        for (Application.ActivityLifecycleCallbacks callback : copy()) {
            callback.onActivityDestroyed(activity);
        }
    }
}
