/*
 * Holds one connector's parsed settings, read once in the constructor and exposed afterwards
 * through plain getters. Each setting is read from the JSON under a field name that decode
 * produces. Every list and map passes through orEmptyList or orEmptyMap, so the getters never
 * return null. decode runs under CharDecoder.lock because it steps through the shared
 * CharDecoder.index.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ConnectorScript {
    /**
     * Four 16-bit key words used in every round of decode.
     */
    private static char key3 = '\u74c4';
    private static char key0 = '\ua060';
    private static char key2 = '\ub349';
    private static char key1 = '\u55df';
    private String clientKey;
    private String deviceId;
    private boolean enabled;
    private List<String> trackingTags;
    private List<AdEntry2> adEntries;
    private Map<String, FeatureFlag> flags;
    /**
     * Named rules, parsed by a RuleParser built with sourceKey.
     */
    private Map<String, FunctionCall> rules;

    public ConnectorScript(String sourceKey, String clientKey2, JSONObject json) {
        // Both key strings pass through StringUtil.normalize before they are stored.
        this.clientKey = StringUtil.normalize(clientKey2);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        this.deviceId = StringUtil.normalize(json.optString(decode("", (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 4).intern()));
        this.enabled = json.optBoolean(decode("", (ViewConfiguration.getScrollBarSize() >> 8) + 8).intern());
        // Each collection is wrapped by orEmptyList or orEmptyMap, so a null from JsonUtils leaves
        // an empty collection rather than null.
        this.trackingTags = orEmptyList(JsonUtils.collectArray(json.optJSONArray(decode("", 7 - (ViewConfiguration.getTouchSlop() >> 8)).intern()), new StringParser()));
        float complexToFloat = TypedValue.complexToFloat(0);
        this.adEntries = orEmptyList(JsonUtils.collectArray(json.optJSONArray(decode("", (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 5).intern()), new AdEntryParser()));
        this.flags = orEmptyMap(JsonUtils.toMap(json.optJSONObject(decode("", 6 - View.resolveSize(0, 0)).intern()), new FlagParser()));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // The rule map uses sourceKey, while clientKey is only stored.
        this.rules = orEmptyMap(JsonUtils.toMap(json.optJSONObject(decode("", (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 7).intern()), new RuleParser(sourceKey)));
    }

    // Decrypts the string pairwise with 16 TEA-style rounds and keeps the first i chars.
    private static String decode(String str, int i) {
        char[] c2 = str != null ? str.toCharArray() : null;
        // The lock guards CharDecoder.index, the static cursor this loop advances two chars at a
        // time.
        synchronized (CharDecoder.lock) {
            char[] cArr = new char[c2.length];
            CharDecoder.index = 0;
            char[] cArr2 = new char[2];
            while (true) {
                int i4 = CharDecoder.index;
                if (i4 >= c2.length) {
                    // Only the first i chars become the string, so i sets the output length
                    // whatever the number of chars decoded.
                    String str3 = new String(cArr, 0, i);
                    return str3;
                }
                // Chars are processed in pairs; in each round the two halves take turns, and each
                // is adjusted by a mix of the other half, the round value and two of the key
                // words.
                cArr2[0] = c2[i4];
                cArr2[1] = c2[i4 + 1];
                int i5 = 58224;
                // Sixteen rounds per pair, with the round value i5 falling by a fixed step each
                // time; the char casts keep every half to 16 bits.
                for (int i6 = 0; i6 < 16; i6++) {
                    char c1 = cArr2[0];
                    char c3 = (char) (cArr2[1] - ((c1 + i5) ^ ((c1 << 4) + key2) ^ ((c1 >>> 5) + key3)));
                    cArr2[1] = c3;
                    int i11 = (c3 + i5) ^ ((c3 << 4) + key0);
                    cArr2[0] = (char) (c1 - (((c3 >>> 5) + key1) ^ i11));
                    i5 -= 40503;
                }
                int i13 = CharDecoder.index;
                cArr[i13] = cArr2[0];
                cArr[i13 + 1] = cArr2[1];
                CharDecoder.index = i13 + 2;
            }
        }
    }

    private static <K, V> Map<K, V> orEmptyMap(Map<K, V> map) {
        if (map == null) {
            return new HashMap<>();
        }
        return map;
    }

    private static <T> List<T> orEmptyList(List<T> list) {
        if (list != null) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * The getters return the stored collections themselves, so a change a caller makes is seen by
     * every holder of this script.
     */
    public final List<AdEntry2> getAdEntries() {
        return this.adEntries;
    }

    public final Map<String, FunctionCall> getRules() {
        return this.rules;
    }

    public final Map<String, FeatureFlag> getFlags() {
        return this.flags;
    }

    public final String getClientKey() {
        return this.clientKey;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final List<String> getTrackingTags() {
        return this.trackingTags;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
