/*
 * Value extractor that reads a field as a string with optString and parses it with
 * JsonParser.parse; a missing field gives an empty string to parse.
 */
package com.ironsource.adqualitysdk.sdk.view;

import org.json.JSONObject;

final class JsonFieldReader implements JsonUtils.ValueExtractor {
    public JsonFieldReader() {
    }

    @Override
    public final Object extract(JSONObject jSONObject, String str) {
        return JsonParser.parse(jSONObject.optString(str));
    }

}
