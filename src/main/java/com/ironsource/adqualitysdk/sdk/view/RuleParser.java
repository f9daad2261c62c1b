/*
 * Value extractor that builds a FunctionCall from the stored sourceKey, the entry key and the
 * object under that key.
 */
package com.ironsource.adqualitysdk.sdk.view;

import org.json.JSONObject;

final class RuleParser implements JsonUtils.ValueExtractor {
    private String sourceKey;

    public RuleParser(String sourceKey2) {
        this.sourceKey = sourceKey2;
    }

    @Override
    public final Object extract(JSONObject jsonObject, String str) {
        return new FunctionCall(this.sourceKey, str, jsonObject.optJSONObject(str));
    }
}
