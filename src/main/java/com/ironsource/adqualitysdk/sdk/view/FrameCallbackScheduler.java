/*
 * Process-wide singleton that runs listener callbacks once per display frame. addListener,
 * removeListener and startTracking only post tasks through TaskRunner; those tasks change the
 * listener map, the flag and the callback field through the static accessors. scheduleFrames sets
 * frameScheduled and posts a DispatchFramesTask. That task posts each listener's task on the main
 * looper and re-arms itself through a Choreographer frame callback until ClearFrameScheduledTask
 * resets the flag.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

public final class FrameCallbackScheduler {
    private static FrameCallbackScheduler instance;

    private ActivityLifecycleAdapter activityCallbacks;

    private Choreographer.FrameCallback frameCallback;

    /**
     * Set by scheduleFrames and cleared by ClearFrameScheduledTask; while it is true,
     * DispatchFramesTask keeps re-arming the frame callback.
     */
    private boolean frameScheduled;

    /**
     * Keyed by listener; each value is the task posted to the main handler on every frame for that
     * listener.
     */
    private HashMap<Executable, BaseTask> listeners = new HashMap<>();

    /**
     * Bound to the main looper, so listener tasks posted on it run on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ActivityLifecycleAdapter setActivityCallbacks(FrameCallbackScheduler frameCallbackScheduler, ActivityLifecycleAdapter activityLifecycleAdapter) {
        frameCallbackScheduler.activityCallbacks = activityLifecycleAdapter;
        return activityLifecycleAdapter;
    }

    public static Handler getMainHandler(FrameCallbackScheduler frameCallbackScheduler) {
        return frameCallbackScheduler.mainHandler;
    }

    /**
     * Creates the single instance lazily; the method is synchronized and also locks the class, so
     * concurrent first calls get the same instance.
     */
    public static synchronized FrameCallbackScheduler getInstance() {
        FrameCallbackScheduler scheduler;
        synchronized (FrameCallbackScheduler.class) {
            if (instance == null) {
                instance = new FrameCallbackScheduler();
            }
            scheduler = instance;
        }
        return scheduler;
    }

    public static Choreographer.FrameCallback setFrameCallback(FrameCallbackScheduler frameCallbackScheduler, Choreographer.FrameCallback frameCallback) {
        frameCallbackScheduler.frameCallback = frameCallback;
        return frameCallback;
    }

    public static ActivityLifecycleAdapter getActivityCallbacks(FrameCallbackScheduler frameCallbackScheduler) {
        return frameCallbackScheduler.activityCallbacks;
    }

    public final void addListener(Executable listener) {
        TaskRunner.post(new AddListenerTask(this, listener));
    }

    public static boolean isFrameScheduled(FrameCallbackScheduler frameCallbackScheduler) {
        return frameCallbackScheduler.frameScheduled;
    }

    public final synchronized void startTracking() {
        TaskRunner.post(new StartTrackingTask(this));
    }

    public final void removeListener(Executable listener) {
        TaskRunner.post(new RemoveListenerTask(this, listener));
    }

    public static Choreographer.FrameCallback getFrameCallback(FrameCallbackScheduler frameCallbackScheduler) {
        return frameCallbackScheduler.frameCallback;
    }

    /**
     * Always returns false, which is the flag's new value.
     */
    public static boolean clearFrameScheduled(FrameCallbackScheduler frameCallbackScheduler) {
        frameCallbackScheduler.frameScheduled = false;
        return false;
    }

    /**
     * Returns a shallow copy, so callers can iterate over it while the live map changes.
     */
    public static HashMap copyListeners(FrameCallbackScheduler frameCallbackScheduler) {
        return new HashMap(frameCallbackScheduler.listeners);
    }

    /**
     * Starts the loop only when it is not already running and at least one listener exists. A call
     * while the loop is running does nothing, so only one DispatchFramesTask chain is active at a
     * time.
     */
    public static void scheduleFrames(FrameCallbackScheduler frameCallbackScheduler) {
        if (!frameCallbackScheduler.frameScheduled && !new HashMap(frameCallbackScheduler.listeners).isEmpty()) {
            frameCallbackScheduler.frameScheduled = true;
            TaskRunner.post(new DispatchFramesTask(frameCallbackScheduler));
        }
    }

    /**
     * Private, so getInstance is the only way to obtain the scheduler.
     */
    private FrameCallbackScheduler() {
    }

    /**
     * Returns the live map, not a copy; the add and remove tasks change it directly.
     */
    public static HashMap getListeners(FrameCallbackScheduler frameCallbackScheduler) {
        return frameCallbackScheduler.listeners;
    }

}
