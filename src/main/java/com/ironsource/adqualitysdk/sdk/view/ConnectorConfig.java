/*
 * Reads, from a connector's remote settings, the app keys that turn the connector off.
 */
package com.ironsource.adqualitysdk.sdk.view;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The remote settings of one connector: the app keys it is turned off for.
 */
final class ConnectorConfig {
    private final JSONArray disabledFor;

    ConnectorConfig(JSONObject json) {
        JSONArray keys = json != null ? json.optJSONArray("disabledFor") : null;
        // A null json or a missing array gives an empty one, so isDisabledFor then returns false.
        this.disabledFor = keys != null ? keys : new JSONArray();
    }

    boolean isDisabledFor(String appKey) {
        for (int i = 0; i < disabledFor.length(); i++) {
            // Matching is exact and case-sensitive.
            if (disabledFor.optString(i).equals(appKey)) {
                return true;
            }
        }
        return false;
    }
}
