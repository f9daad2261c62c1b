/*
 * Implements SdkProbe for another ad SDK, using the same per-position XOR decode as the Moloco
 * probe and the same CharDecodeState lock and fields. getSdkName and getSdkClassName choose
 * between two key expressions by the parity of a counter sum. The remaining strings use a constant
 * plus a framework-call term. getSdkClass returns the imported SDK class directly. The static
 * flowCounter and flowState are updated modulo 128 on every call.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import io.presage.Presage;

public final class PresageSdkProbe implements SdkProbe {

    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * Only the low 16 bits of this key reach the output after the char cast.
     */
    private static long xorKey = -5854577165402370064L;

    @Override
    public final Class getSdkClass() {
        flowState = (flowCounter + 63) % 128;
        Class<Presage> cls = Presage.class;
        flowCounter = (flowState + 31) % 128;
        return cls;
    }

    @Override
    public final String getSdkName() {
        int i = flowCounter + 7;
        flowState = i % 128;
        // Because % binds tighter than >>, the first branch shifts 38993 right by myTid() % 119,
        // and Java uses only the low five bits of that distance.
        String name = (i % 2 == 0
                ? decode("", 38993 >> Process.myTid() % 119)
                : decode("", 38993 - (Process.myTid() >> 22))).intern();
        return name;
    }

    @Override
    public final String getSdkClassName() {
        int i = flowState + 19;
        flowCounter = i % 128;
        // The two branches differ only in whether the parsed axis value is combined with 55580 by
        // remainder or by addition.
        String alias = (i % 2 != 0 ? decode("", 55580 % MotionEvent.axisFromString(""))
                : decode("", MotionEvent.axisFromString("") + 55580)).intern();
        return alias;
    }

    @Override
    public final Request.KeyValuePair getConnectorRequest() {
        Request.KeyValuePair keyValuePair = new Request.KeyValuePair(decode("", (43261 + KeyEvent.keyCodeFromString(""))).intern(), decode("", (18503 + View.getDefaultSize(0, 0))).intern());
        int i = flowCounter + 119;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return keyValuePair;
    }

    @Override
    public final AdapterBase createAdapter() {
        PresageAdapter adapter = new PresageAdapter(decode("", (TextUtils.getOffsetAfter("", 0) + 55579)).intern());
        flowCounter = (flowState + 109) % 128;
        return adapter;
    }

    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String decode(String str, int key) {
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (CharDecodeState.lock) {
            // The key is published to shared state only while the lock is held, so decodes from
            // this class and the Moloco probe do not interleave.
            CharDecodeState.key = key;
            char[] result = new char[chars.length];
            CharDecodeState.index = 0;
            while (true) {
                int pos = CharDecodeState.index;
                if (pos >= chars.length) {
                    return new String(result);
                }
                // The key term is zero at position 0, so the first char depends only on the input
                // char and xorKey.
                result[pos] = (char) ((int) (((long) (CharDecodeState.key * pos)) ^ (((long) chars[pos]) ^ xorKey)));
                CharDecodeState.index++;
            }
        }
    }
}
