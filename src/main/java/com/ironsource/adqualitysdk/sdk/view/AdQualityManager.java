/*
 * A process-wide singleton holding the AdQualityConfig, a TimerState, the sampling flag and rate,
 * the ready and visible flags, and two listener lists. Listeners added with addInitListener wait
 * until markInitialized marks the config initialized and sets ready under the instance lock; it
 * then runs the waiting listeners once and every registered update listener. Both lists are copied
 * under the lock and run outside it, so listeners may call back into the manager. The nested
 * AdLoadState pairs a RequestSender with a load thread and records whether a cached response was
 * found.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's hub: the app's settings, the state of the start (initialized, ready, visible), the
 * event sampling, the process clocks, and who waits for the start and for changes.
 */
final class AdQualityManager {
    private static AdQualityManager instance;
    private final AdQualityConfig config = new AdQualityConfig();
    private final TimerState timerState = new TimerState();
    private final List<UpdateListener> initListeners = new ArrayList<>();
    private final List<UpdateListener> updateListeners = new ArrayList<>();
    private boolean ready;
    private boolean visible;
    private boolean sampled;
    /**
     * In percent, where 100 means every event. getRatio turns it into a fraction; for example, 25
     * gives 0.25.
     */
    private double rate = 100.0d;

    private AdQualityManager() {
    }

    static synchronized AdQualityManager getInstance() {
        if (instance == null) {
            instance = new AdQualityManager();
        }
        return instance;
    }

    AdQualityConfig getConfig() {
        return config;
    }

    /** The app's settings as JSON. */
    JSONObject getConfigJson() {
        // A new object on each call. A null session id, device id or model is left out, because
        // org.json's put removes the key on null. Extras are copied into a nested object.
        JSONObject json = new JSONObject();
        try {
            json.put("sessionId", config.getSessionId());
            json.put("deviceId", config.getDeviceId());
            json.put("deviceModel", config.getDeviceModel());
            json.put("trackingLimited", config.isTrackingLimited());
            if (config.getExtras() != null) {
                json.put("extras", new JSONObject(config.getExtras()));
            }
        } catch (JSONException ignored) {
            // the values are plain
        }
        return json;
    }

    Handler getExecutor() {
        return TaskRunner.getExecutor();
    }

    TimerState getTimerState() {
        return timerState;
    }

    boolean isEnabled() {
        return config.isEnabled();
    }

    boolean isInitialized() {
        return config.isInitialized();
    }

    boolean isActive() {
        return SdkSettings.getInstance().isActive();
    }

    synchronized boolean isReady() {
        return ready;
    }

    synchronized boolean isVisible() {
        return visible;
    }

    /** Whether every event is sent, repeats included. */
    synchronized boolean isSampled() {
        return sampled;
    }

    /** The share of events sent, in percent. */
    synchronized double getRate() {
        return rate;
    }

    /** The share of events sent, as a fraction. */
    synchronized double getRatio() {
        return rate / 100.0d;
    }

    /** Runs listener once the SDK has started: at once when it already has. */
    void addInitListener(UpdateListener listener) {
        synchronized (this) {
            // Checked under the same lock markInitialized takes, so a listener is either queued
            // and later run by markInitialized or run here at once, never lost and never run both
            // ways.
            if (!config.isInitialized()) {
                initListeners.add(listener);
                return;
            }
        }
        // Runs on the caller's thread, outside the lock.
        listener.onUpdate();
    }

    /** Marks the SDK started and runs the listeners that waited for it. */
    void markInitialized() {
        List<UpdateListener> waiting;
        synchronized (this) {
            config.markInitialized();
            ready = true;
            // Copied and cleared under the lock, so a second markInitialized does not rerun them.
            // Update listeners, by contrast, run on every call.
            waiting = new ArrayList<>(initListeners);
            initListeners.clear();
        }
        for (UpdateListener listener : waiting) {
            listener.onUpdate();
        }
        List<UpdateListener> updates;
        synchronized (this) {
            updates = new ArrayList<>(updateListeners);
        }
        // Run after the init listeners, so they see the SDK already started.
        for (UpdateListener listener : updates) {
            listener.onUpdate();
        }
    }

    /** Runs listener whenever the SDK's state changes. */
    synchronized void register(UpdateListener listener) {
        // No duplicate check: a listener registered twice runs twice per update.
        updateListeners.add(listener);
    }

    /**
     * Loading the SDK's settings: the task that loads them, run at once when the SDK is turned off
     * or started in the background otherwise, and whether they are in.
     */
    static final class AdLoadState {
        private final AdQualityManager manager;
        private final RequestSender sender;
        private final Thread task;
        /**
         * Volatile, so a write in loadAd is seen by isReady on any thread.
         */
        private volatile boolean ready;

        AdLoadState(AdQualityManager manager, RequestSender sender, Runnable load) {
            this.manager = manager;
            this.sender = sender;
            // The thread is only created here, not started; getTask exposes it.
            this.task = new Thread(load, "AdQualityLoad");
        }

        AdQualityManager getManager() {
            return manager;
        }

        static Thread getTask(AdLoadState state) {
            return state.task;
        }

        boolean isReady() {
            return ready;
        }

        /**
         * Loads request and hands the text to callback; with retry, a load that brings nothing is
         * tried once more.
         */
        void loadAd(Request request, Listener callback, boolean retry) {
            // With retry, only the sender gets the wrapping listener. A cached value goes straight
            // to the bare callback, so a cached empty string is not retried.
            Listener target = retry ? new AdLoadState$2(this, request, callback) : callback;
            String cached = sender.getCachedOrRequest(request, target);
            // Only a cached hit sets ready here; a response delivered later through the listener
            // does not.
            if (cached != null) {
                ready = true;
                callback.onLoaded(cached);
            }
        }
    }
}
