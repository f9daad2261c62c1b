/*
 * Lets the loader ask whether a connection is up and register callbacks that want to hear when one
 * is. Each NetworkSettings owns one Connectivity. That object queries the system service on every
 * call and keeps its callbacks under its own monitor.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The loader's settings: where it learns whether the network is up.
 */
final class NetworkSettings {
    private final Connectivity connectivity;

    NetworkSettings(Context context) {
        this.connectivity = new Connectivity(context);
    }

    Connectivity getConnectivity() {
        return connectivity;
    }

    /** Whether the network is up, and who waits for it. */
    static final class Connectivity {
        private final Context context;
        private final List<ConnectivityCallback> callbacks = new ArrayList<>();

        Connectivity(Context context) {
            this.context = context;
        }

        boolean isAvailable() {
            // The service may be missing, and then there is no active network to read, so the
            // answer is false instead of a NullPointerException.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        }

        synchronized void addCallback(ConnectivityCallback callback) {
            callbacks.add(callback);
        }

        synchronized void removeCallback(ConnectivityCallback callback) {
            callbacks.remove(callback);
        }

        /** Tells the waiting callbacks that the network is up. */
        void notifyAvailable() {
            List<ConnectivityCallback> waiting;
            synchronized (this) {
                // The copy is taken under the lock and the callbacks run outside it. A callback
                // may therefore add or remove callbacks without a ConcurrentModificationException,
                // and no foreign code runs while the lock is held.
                waiting = new ArrayList<>(callbacks);
            }
            for (ConnectivityCallback callback : waiting) {
                callback.onAvailable();
            }
        }
    }
}
