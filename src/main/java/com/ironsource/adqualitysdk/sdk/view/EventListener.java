/*
 * A callback that receives each event's name and data and returns JSON to be merged back.
 */
package com.ironsource.adqualitysdk.sdk.view;

import org.json.JSONObject;

/**
 * Told of each SDK event; what it returns is merged into the event's data.
 */
public interface EventListener {
    JSONObject onEvent(String eventName, JSONObject data);
}
