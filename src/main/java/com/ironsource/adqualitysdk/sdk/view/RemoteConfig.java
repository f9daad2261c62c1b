/*
 * Process-wide holder of the latest server settings JSON, read through typed getters that fall
 * back to defaults for missing keys. update swaps the whole object and then notifies the listeners
 * added by addUpdateListener. The swap and every getter share the instance monitor, so each single
 * getter sees either the old settings or the new ones.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The settings the SDK's server sends: whether the SDK runs, how it paces loading its connectors,
 * and which connectors are allowed for which apps. Until settings arrive the defaults hold.
 */
final class RemoteConfig {
    private static RemoteConfig instance;
    private JSONObject settings = new JSONObject();
    private final List<UpdateListener> updateListeners = new ArrayList<>();

    private RemoteConfig() {
    }

    static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    /** Takes new settings and tells the listeners. */
    void update(JSONObject newSettings) {
        List<UpdateListener> listeners;
        synchronized (this) {
            // A null update resets to an empty object, so every getter then returns its default.
            settings = newSettings != null ? newSettings : new JSONObject();
            // Listeners are copied under the lock and called outside it. A listener may therefore
            // call getters or add listeners without deadlock or concurrent modification.
            listeners = new ArrayList<>(updateListeners);
        }
        for (UpdateListener listener : listeners) {
            listener.onUpdate();
        }
    }

    synchronized void addUpdateListener(UpdateListener listener) {
        updateListeners.add(listener);
    }

    /** The remote settings of each connector, by name. */
    synchronized Map<String, ConnectorConfig> getConnectorConfigs() {
        Map<String, ConnectorConfig> configs = JsonUtils.toMap(settings.optJSONObject("connectors"), new AdLoadState$8());
        // When toMap returns null, an empty map is returned instead, so callers need no null
        // check.
        return configs != null ? configs : new HashMap<String, ConnectorConfig>();
    }

    /** How long the SDK waits for its connectors before it reports a timeout, in milliseconds. */
    synchronized long getInitTimeout() {
        // An absent key gives 10000, that is ten seconds.
        return settings.optLong("initTimeout", 10000L);
    }

    /** The pause between two connectors' loads, in milliseconds. */
    synchronized long getLoadInterval() {
        return settings.optLong("loadInterval", 0L);
    }

    synchronized boolean isSdkEnabled() {
        return settings.optBoolean("enabled", true);
    }

    synchronized boolean shouldDelayLoad() {
        return settings.optBoolean("delayLoad", false);
    }

    /** Whether connector may load in the app of appKey: not when the app is on its block list. */
    synchronized boolean isConnectorAllowed(String connector, String appKey) {
        JSONObject blocked = settings.optJSONObject("blocked");
        JSONArray apps = blocked != null ? blocked.optJSONArray(connector) : null;
        // With no blocked object, or no array for this connector, the loop never runs and the
        // answer is allowed. For entries ["a","b"] and appKey "b", false is returned at the second
        // entry, and a null appKey never matches.
        for (int i = 0; apps != null && i < apps.length(); i++) {
            if (apps.optString(i).equals(appKey)) {
                return false;
            }
        }
        return true;
    }
}
