/*
 * Implements every BaseObserver callback as an empty body, so it can be handed to any code that
 * needs an observer while all item and pair events, their JSON payloads and their extra arguments
 * are ignored.
 */
package com.ironsource.adqualitysdk.sdk.view;

import org.json.JSONObject;

final class NoOpJsonListener implements BaseObserver {
    @Override
    public final void onItemUpdate(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void onItemStart(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void onItemEnd(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void onItemChange(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void onItemRemove(JSONObject jSONObject, Object obj, Object obj2) {
    }

    @Override
    public final void onPairUpdate(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    }

    @Override
    public final void onPairStart(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    }

    @Override
    public final void onPairEnd(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
    }

    /**
     * Holds no state, so instances are interchangeable.
     */
    public NoOpJsonListener() {
    }
}
