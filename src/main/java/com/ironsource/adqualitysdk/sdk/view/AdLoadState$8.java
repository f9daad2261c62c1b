package com.ironsource.adqualitysdk.sdk.view;

import org.json.JSONObject;

final class AdLoadState$8 implements JsonUtils.ValueExtractor {
    public AdLoadState$8() {
    }

    @Override
    public final Object extract(JSONObject json, String key) {
        // optJSONObject gives null for a missing or non-object value, and that null goes to
        // AdInfo2 unchanged.
        return new AdInfo2(json.optJSONObject(key));
    }
}
