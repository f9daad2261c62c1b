/*
 * Value extractor that builds a FeatureFlag from the JSON object stored under the given key.
 */
package com.ironsource.adqualitysdk.sdk.view;

import org.json.JSONObject;

final class FlagParser implements JsonUtils.ValueExtractor {
    public FlagParser() {
    }

    @Override
    public final Object extract(JSONObject jsonObject, String str) {
        return new FeatureFlag(jsonObject.optJSONObject(str));
    }
}
