/*
 * Builds event JSON and posts it off the calling thread. The static create only builds a JSON
 * object and stamps it with LoaderUtils.now(). dispatch wraps an event name, data and metadata
 * into one body. send hands that body to TaskRunner, whose task posts it with HttpSender.postJson.
 * A null endpoint makes every dispatch a no-op after the body is built.
 */
package com.ironsource.adqualitysdk.sdk.view;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the SDK's events and sends them, as JSON, to the endpoint it is given; with no endpoint
 * nothing leaves the device.
 */
final class EventFactory {
    private final String endpoint;

    EventFactory(String endpoint) {
        this.endpoint = endpoint;
    }

    /** An event: its name, the ad's id, where it came from, extra detail and its parameters. */
    static JSONObject create(String name, String id, String source, String extra, JSONObject params) {
        JSONObject event = new JSONObject();
        try {
            event.put("name", name);
            event.put(BridgeKeys.ID, id);
            event.put("source", source);
            // putOpt skips a null extra or params, so those keys are absent rather than present
            // with a null value.
            event.putOpt(BridgeKeys.EXTRA, extra);
            event.putOpt(BridgeKeys.DATA, params);
            event.put("time", LoaderUtils.now());
        } catch (JSONException ignored) {
            // the fields are plain values
        }
        return event;
    }

    /** Sends event with its data and its metadata. */
    void dispatch(String event, JSONObject data, JSONObject meta) {
        JSONObject body = new JSONObject();
        try {
            body.put("event", event);
            body.putOpt(BridgeKeys.DATA, data);
            body.putOpt("meta", meta);
        } catch (JSONException ignored) {
            // the fields are JSON values
        }
        send(body);
    }

    /** Sends an event that create built. */
    void dispatchEvent(String name, JSONObject event) {
        dispatch(name, event, null);
    }

    private void send(final JSONObject body) {
        if (endpoint == null) {
            return;
        }
        // The task captures body, including the caller's data and meta objects. It posts later on
        // TaskRunner's thread, so changes made to those objects after dispatch can still show up
        // in what is sent.
        TaskRunner.execute(new BaseTask() {
            @Override
            public void run() {
                HttpSender.postJson(body, endpoint);
            }
        });
    }
}
