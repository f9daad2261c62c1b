/*
 * Array extractor that turns element i of a JSON array into an AdEntry2 record.
 */
package com.ironsource.adqualitysdk.sdk.view;

import org.json.JSONArray;

final class AdEntryParser implements JsonUtils.ArrayItemExtractor {
    public AdEntryParser() {
    }

    @Override
    public final Object extract(JSONArray jSONArray, int i) {
        return new AdEntry2(jSONArray.optJSONObject(i));
    }
}
