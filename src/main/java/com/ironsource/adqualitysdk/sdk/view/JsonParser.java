/*
 * Callers get a JSONObject, JSONArray, Number or Boolean when the text parses to one, and the
 * original text otherwise, including on empty text.
 */
package com.ironsource.adqualitysdk.sdk.view;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads a JSON text into the value it holds.
 */
final class JsonParser {
    private JsonParser() {
    }

    /** The object, array or plain value text holds, or text itself when it is not JSON. */
    static Object parse(String text) {
        try {
            Object value = new JSONTokener(text).nextValue();
            // Quoted strings and the null literal give back the text: "null" stays the word, not
            // JSONObject.NULL. Only the first value is read, so "[1] tail" gives the array [1].
            return value instanceof JSONObject || value instanceof JSONArray || value instanceof Number
                    || value instanceof Boolean ? value : text;
        } catch (Exception notJson) {
            return text;
        }
    }
}
