/*
 * Reads an enabled flag, a required flag and a normalized string value from one JSON object and
 * exposes them through getters. Each key is produced by the XOR routine decode; optBoolean yields
 * false for an absent or non-boolean key.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.text.TextUtils;
import android.view.MotionEvent;

import org.json.JSONObject;

public final class FeatureFlag {
    /**
     * Applied to every char; after the char cast only its low 16 bits affect the result.
     */
    private static long xorKey = -1808665498016368503L;
    private boolean enabled;
    private boolean required;
    private String value;

    public FeatureFlag(JSONObject json) {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        this.enabled = json.optBoolean(decode("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 31050).intern());
        this.required = json.optBoolean(decode("", 37852 - TextUtils.lastIndexOf("", '0', 0)).intern());
        this.value = StringUtil.normalize(json.optString(decode("", 26758 - MotionEvent.axisFromString("")).intern()));
    }

    // XORs each char with a position-dependent key.
    private static String decode(String str, int i) {
        String str2;
        char[] c2 = str != null ? str.toCharArray() : null;
        synchronized (CharDecodeState.lock) {
            // The key and index live in shared static state, which is why decoding holds
            // CharDecodeState.lock.
            CharDecodeState.key = i;
            char[] cArr = new char[c2.length];
            CharDecodeState.index = 0;
            while (true) {
                int i5 = CharDecodeState.index;
                if (i5 >= c2.length) {
                    str2 = new String(cArr);
                    break;
                }
                // * binds tighter than ^, so this is c ^ (key * i5) ^ xorKey in long arithmetic;
                // position 0 is XORed with xorKey alone.
                cArr[i5] = (char) (int) (c2[i5] ^ CharDecodeState.key * i5 ^ xorKey);
                CharDecodeState.index++;
            }
        }
        return str2;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isRequired() {
        return this.required;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
