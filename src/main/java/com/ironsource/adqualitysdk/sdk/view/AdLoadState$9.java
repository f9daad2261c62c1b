/*
 * Maps the int at an index of a JSON array through ISAdQualityAdType.fromInt; optInt gives 0 for
 * missing or non-numeric items.
 */
package com.ironsource.adqualitysdk.sdk.view;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdLoadState$9 implements JsonUtils.ArrayItemExtractor {
    public AdLoadState$9() {
    }

    @Override
    public final Object extract(JSONArray json, int index) {
        return ISAdQualityAdType.fromInt(json.optInt(index));
    }
}
