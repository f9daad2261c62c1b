/*
 * Array extractor that reads element i as text, empty when absent, and normalizes it.
 */
package com.ironsource.adqualitysdk.sdk.view;

import org.json.JSONArray;

final class StringParser implements JsonUtils.ArrayItemExtractor {
    public StringParser() {
    }

    @Override
    public final Object extract(JSONArray jSONArray, int i) {
        return StringUtil.normalize(jSONArray.optString(i));
    }
}
