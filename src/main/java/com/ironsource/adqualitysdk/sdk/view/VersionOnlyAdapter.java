/*
 * An adapter that reports only an SDK version: it resolves no class, offers no method handlers,
 * and builds its version text from a character table. Every call also steps the static counters,
 * which all instances share.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class VersionOnlyAdapter extends AdapterBase {
    // Counters stepped on every call; they only steer branches that are never meant to fire.
    private static int index;
    private static int count = 1;

    private static char[] encodedChars = {};
    private static long key = -424507864332394766L;

    public VersionOnlyAdapter(String value) {
        super(value);
    }

    // XORs a slice of the encoded table with its position times the key and the seed.
    private static String decodeChars(char seed, int length, int offset) {
        // Decoding writes the shared DecodeState index, so the loop holds its lock and concurrent
        // decodes never share a position.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                int i = DecodeState.index;
                chars[i] = (char) (encodedChars[offset + i] ^ i * key ^ seed);
            }
            return new String(chars);
        }
    }

    @Override
    public final boolean isEnabled() {
        // The result is whether count plus 19 is even, and only index is rewritten here, so count
        // is unchanged by this call.
        int current = count;
        int i = current + 19;
        index = i % 128;
        boolean result = i % 2 == 0;
        current += 75;
        index = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final Class resolveClass(String className) {
        int i = count + 41;
        int step = i % 128;
        index = step;
        if (i % 2 != 0) {
            throw null;
        }
        step += 99;
        count = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // Once the counter checks pass, no class is resolved for any name.
        return null;
    }

    @Override
    public final Map<String, AdapterBase.MethodHandler> getMethodHandlers() {
        // A new map is built on every call, so entries a caller adds never reach later calls.
        HashMap<String, AdapterBase.MethodHandler> hashMap = new HashMap<>();
        int i = count + 3;
        index = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return hashMap;
    }

    @Override
    public final String getSdkVersion() {
        count = (index + 15) % 128;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Seed, length and offset all come from platform calls. The sign of the zoom-controls
        // timeout shifts the seed, the empty text gives an indexOf of -1 so the length is 7, and
        // the size of measure spec 0 makes the offset 0.
        String intern = decodeChars((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 21507),
                6 - TextUtils.indexOf("", '0', 0), View.MeasureSpec.getSize(0)).intern();
        // intern hands back the canonical copy, so repeated calls return the same string instance.
        count = (index + 69) % 128;
        return intern;
    }
}
