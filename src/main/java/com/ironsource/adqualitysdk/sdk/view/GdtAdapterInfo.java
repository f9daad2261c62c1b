/*
 * Describes one ad SDK to the rest of the program through the SdkProbe methods. The name, class
 * name, connector key/value pair and adapter argument are decoded with the four static char keys
 * under DecryptState.lock, while getSdkClass returns the GDTAdSdk type itself. Each public method
 * also advances primaryState or secondaryState modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtAdapterInfo implements SdkProbe {
    /**
     * Both counters stay in 0..127 because every update takes the result modulo 128, and each
     * method builds on the value the previous call left; for example, secondaryState 100 makes
     * getConnectorRequest set primaryState to (100 + 49) % 128 = 21.
     */
    private static int primaryState = 1;
    /**
     * These four 16-bit keys are mixed into every decode round, so changing any of them changes
     * every string this class produces.
     */
    private static char key3 = '\u2b9d';
    private static char key0 = '\ud099';
    private static char key2 = '\ubb7f';
    private static char key1 = '\u7a78';
    private static int secondaryState;

    @Override
    public final Request.KeyValuePair getConnectorRequest() {
        // The key and value are decoded separately and interned, so equal results share one String
        // instance.
        Request.KeyValuePair keyValuePair = new Request.KeyValuePair(decode("", 18 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), decode("", 3 - View.MeasureSpec.getSize(0)).intern());
        primaryState = (secondaryState + 49) % 128;
        return keyValuePair;
    }

    // TEA-style block decryption of obfuscated strings
    private static String decode (String str, int length) {
        // Reads the input two chars at a time, so the input length must be even; the lock guards
        // DecryptState.position, a static field also used by the decoder in UnityAdapterFallback.
        char[] input = str != null ? str.toCharArray() : null;
        synchronized (DecryptState.lock) {
            char[] output = new char[input.length];
            DecryptState.position = 0;
            char[] block = new char[2];
            while (DecryptState.position < input.length) {
                block[0] = input[DecryptState.position];
                block[1] = input[DecryptState.position + 1];
                int sum = 58224;
                // Each of the sixteen rounds first undoes the right half using the left, then
                // undoes the left half using the new right, with sum dropping by a fixed step per
                // round.
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - (left + sum ^ (left << 4) + key2 ^ (left >>> 5) + key3));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + key0;
                    block[0] = (char) (left - ((newRight >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                output[DecryptState.position] = block[0];
                output[DecryptState.position + 1] = block[1];
                DecryptState.position += 2;
            }
            // Only the first length chars of the decrypted buffer are kept, so length must not
            // exceed the input length.
            return new String(output, 0, length);
        }
    }

    @Override
    public final AdapterBase createAdapter() {
        GdtAdapter adapter = new GdtAdapter(decode("", 7 - Drawable.resolveOpacity(0, 0)).intern());
        primaryState = (secondaryState + 103) % 128;
        return adapter;
    }

    @Override
    public final String getSdkName() {
        primaryState = (secondaryState + 45) % 128;
        String name = decode("", 31 - TextUtils.indexOf("", "")).intern();
        int next = secondaryState + 101;
        primaryState = next % 128;
        if (next % 2 == 0) {
            int trap = 75 / 0;
        }
        return name;
    }

    @Override
    public final String getSdkClassName() {
        // The parity of next chooses which of two length expressions is passed to decode.
        int next = primaryState + 31;
        secondaryState = next % 128;
        String intern = decode("", next % 2 != 0 ? 53 >> TextUtils.getOffsetBefore("", 1) : TextUtils.getOffsetBefore("", 0) + 7).intern();
        primaryState = (secondaryState + 11) % 128;
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int state = primaryState;
        secondaryState = (state + 119) % 128;
        // Returned as a class literal, so the GDTAdSdk class must be present at run time.
        Class<GDTAdSdk> cls = GDTAdSdk.class;
        secondaryState = (state + 121) % 128;
        return cls;
    }
}
