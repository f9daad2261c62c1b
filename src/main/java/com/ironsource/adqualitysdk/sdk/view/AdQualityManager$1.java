/*
 * Builds a JSON object of preference values from an AdQualityConfig. init replaces it wholesale,
 * and getPrefs returns the live object, not a copy.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The values an app handed the SDK at start, as preferences: its extras, its session id and its
 * device id.
 */
class AdQualityManager$1 {
    private JSONObject prefs = new JSONObject();

    final void init(AdQualityConfig config) {
        JSONObject values = new JSONObject();
        try {
            Map<String, String> extras = config.getExtras();
            if (extras != null) {
                for (Map.Entry<String, String> extra : extras.entrySet()) {
                    values.put(extra.getKey(), extra.getValue());
                }
            }
            // Extras go in first, so an extra named sessionId or deviceId is overwritten by the
            // config's own value. A null or empty session id is skipped and leaves such an extra
            // in place.
            if (config.getSessionId() != null && !config.getSessionId().isEmpty()) {
                values.put("sessionId", config.getSessionId());
            }
            // With a null device id, org.json's put removes the key, which also drops an extra of
            // that name.
            values.put("deviceId", config.getDeviceId());
        } catch (JSONException ignored) {
            // the values are plain strings
        }
        // Also reached after a JSONException, such as one from a null extras key, so prefs may
        // hold only the values put before the failure.
        prefs = values;
    }

    final JSONObject getPrefs() {
        return prefs;
    }
}
