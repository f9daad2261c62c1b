/*
 * An observer interface whose methods all default to doing nothing, so implementers override only
 * the notices they handle. Item notices carry a JSON message and two values, and pair notices
 * carry three.
 */
package com.ironsource.adqualitysdk.sdk.view;

import org.json.JSONObject;

/**
 * Told of the messages a bridge carries: items (a message and two values) and pairs (a message and
 * three values). Each notice is optional; an observer overrides those it wants.
 */
interface BaseObserver {
    default void onItemUpdate(JSONObject json, Object first, Object second) {
    }

    default void onItemStart(JSONObject json, Object first, Object second) {
    }

    default void onItemEnd(JSONObject json, Object first, Object second) {
    }

    default void onItemChange(JSONObject json, Object first, Object second) {
    }

    default void onItemRemove(JSONObject json, Object first, Object second) {
    }

    default void onPairUpdate(JSONObject json, Object first, Object second, Object third) {
    }

    default void onPairStart(JSONObject json, Object first, Object second, Object third) {
    }

    default void onPairEnd(JSONObject json, Object first, Object second, Object third) {
    }
}
