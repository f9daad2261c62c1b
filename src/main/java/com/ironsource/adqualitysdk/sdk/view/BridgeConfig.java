/*
 * Holds four strings and one flag, read once from a JSONObject in the constructor and exposed
 * through read-only getters. The JSON key names are rebuilt at construction by decodeString, whose
 * work is serialized through lock-guarded counters shared with JsBridge.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class BridgeConfig {
    private String title;
    private String message;
    private String buttonText;
    private String url;
    private boolean enabled;


    /**
     * A null json leaves every field at its Java default: null strings and false. Otherwise a
     * missing key gives an empty string from optString and false from optBoolean, so getters
     * return null only when no JSON was passed.
     */
    public BridgeConfig(JSONObject json) {
        if (json != null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            title = json.optString(decodeString("", (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 39978).intern());
            message = json.optString(decodeString("", 44771 - Color.blue(0)).intern());
            url = json.optString(decodeString("", ExpandableListView.getPackedPositionType(0) + 55291).intern());
            buttonText = json.optString(decodeString("", TextUtils.lastIndexOf("", '0', 0, 0) + 32378).intern());
            enabled = json.optBoolean(decodeString("", ImageFormat.getBitsPerPixel(0) + 64892).intern());
        }
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private static long key = 5691474359909807528L;

    // XOR-decodes the characters of the given value using the seed
    private static String decodeString(String value, int mask) {
        char[] buffer;
        if (value != null) {
            buffer = value.toCharArray();
        } else {
            buffer = null;
        }
        // The lock is needed because the loop index and mask live in static CharDecodeState fields
        // that JsBridge also writes. Each output char is (mask × index) XOR input char XOR key,
        // cut to 16 bits; for example, mask 3 at index 2 contributes 6.
        synchronized (CharDecodeState.lock) {
            CharDecodeState.key = mask;
            char[] result = new char[buffer.length];
            for (CharDecodeState.index = 0; CharDecodeState.index < buffer.length; CharDecodeState.index++) {
                result[CharDecodeState.index] = (char) ((CharDecodeState.key * CharDecodeState.index) ^ buffer[CharDecodeState.index] ^ key);
            }
            return new String(result);
        }
    }
}
