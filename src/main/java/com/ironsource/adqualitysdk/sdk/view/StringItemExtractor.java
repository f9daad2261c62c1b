package com.ironsource.adqualitysdk.sdk.view;

import org.json.JSONArray;

/**
 * Reads element i as a string with optString and converts it with StringUtil.parseValue.
 */
final class StringItemExtractor implements JsonUtils.ArrayItemExtractor {
    public StringItemExtractor() {
    }

    @Override
    public final Object extract(JSONArray array, int i) {
        return StringUtil.parseValue(array.optString(i));
    }
}
