/*
 * Turns a connector's JSON script into a running connector. The constructor parses the text,
 * builds the rules and binds an execution scope, and sendEvent later hands events to that scope
 * until destroy clears it. Most getters read straight from the parsed script with fallback values,
 * and the name comes from the adapter when one is given.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.content.Context;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A connector: the script the SDK loaded for one ad network, with the rules it defines, running in
 * an execution context of its own. Events the controller sends reach the rule of the same name.
 */
final class Connector {
    private final JSONObject script;
    private final ConnectorScript rules;
    private final AdapterBase adapter;
    private final AdEventDispatcher dispatcher;
    private VariableScope context;

    Connector(Context androidContext, ConnectorParams params, AdEventDispatcher dispatcher, Fallback fallback,
               AdapterBase adapter) {
        // Bad or null text gives an empty object, so every getter below falls back to its default
        // instead of failing.
        this.script = parse(params.getScript());
        this.adapter = adapter;
        this.dispatcher = dispatcher;
        // Must come after the assignments above, because getName reads adapter and getKey reads
        // script.
        this.rules = new ConnectorScript(getName(), getKey(), script);
        ContextInfo info = new ContextInfo(getName(), getSdkName(), getKey(), rules.getDeviceId());
        this.context = new VariableScope(params.getRegistry())
                .bind(getName(), info, new MethodFinder(rules, null), fallback, androidContext);
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    /** The connector's id, as the registry of entries knows it. */
    String getKey() {
        return script.optString("key", getName());
    }

    /** The name of the adapter the connector serves. */
    String getName() {
        return adapter != null ? adapter.getName() : script.optString("name");
    }

    /** The ad network's SDK the connector watches. */
    String getSdkName() {
        return script.optString("sdk", getName());
    }

    /** The connector's own version. */
    String getVersion() {
        return script.optString("version");
    }

    /** The oldest ad-quality SDK the connector runs on, or null for any. */
    String getMinSdkVersion() {
        // Null only when the key is absent; a key that is present but empty gives an empty string.
        return script.has("minSdkVersion") ? script.optString("minSdkVersion") : null;
    }

    /** The oldest network SDK version the connector supports. */
    String getMinVersion() {
        return script.optString("minVersion", "0");
    }

    /** The newest network SDK version the connector supports. */
    String getMaxVersion() {
        // With no maxVersion the bound is Integer.MAX_VALUE as text, "2147483647".
        return script.optString("maxVersion", String.valueOf(Integer.MAX_VALUE));
    }

    /** Delivers an event to the connector's rule of that name. */
    void sendEvent(String event, List<Object> params) {
        // Read once into a local, so a concurrent destroy cannot null context between the check
        // and the dispatch.
        VariableScope running = context;
        if (running != null) {
            VariableScope.dispatch(running, event, true, false, params);
        }
    }

    /** Stops the connector: its rules no longer receive events. */
    void destroy() {
        context = null;
    }
}
