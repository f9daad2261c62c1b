package com.ironsource.adqualitysdk.sdk.view;

import org.json.JSONObject;

final class AdLoadState$8 implements JsonUtils.ValueExtractor {
    public AdLoadState$8() {
    }

    @Override
    public final Object extract(JSONObject json, String key) {
        // optJSONObject gives null for a missing or non-object value, and that null goes to
        // ConnectorConfig unchanged.
        return new ConnectorConfig(json.optJSONObject(key));
    }
}
