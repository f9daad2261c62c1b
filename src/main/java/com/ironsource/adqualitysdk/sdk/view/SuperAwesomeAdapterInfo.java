/*
 * Supplies the name, class name, connector key/value pair and adapter for one ad SDK, plus the
 * AwesomeAds class. Each text value is decoded with an XOR scheme keyed by the static long key
 * under StringDecoderState.lock. Every public method advances primaryState or secondaryState
 * modulo 128, and some choose a decode variant from the parity of that result.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class SuperAwesomeAdapterInfo implements SdkProbe {
    /**
     * Passed to StringDecoderState.prepare and mixed into every decoded char as offset * key,
     * truncated to 16 bits.
     */
    private static long key = -7982909713817618983L;
    private static int primaryState = 1;
    private static int secondaryState;

    @Override
    public final String getSdkName() {
        int next = primaryState + 95;
        secondaryState = next % 128;
        int parity = next % 2;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The variant is the sign of the elapsed CPU time, giving -1, 0 or 1.
        return decode("", elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1).intern();
    }

    @Override
    public final AdapterBase createAdapter() {
        SuperAwesomeAdapter adapter = new SuperAwesomeAdapter(decode("", KeyEvent.normalizeMetaState(0) + 1).intern());
        primaryState = (secondaryState + 19) % 128;
        return adapter;
    }

    // XOR-based decoding of obfuscated strings; the first four chars of the buffer are the seed
    private static String decode (String str, int variant) {
        char[] input = str != null ? str.toCharArray() : null;
        synchronized (StringDecoderState.lock) {
            char[] buffer = StringDecoderState.prepare(key, input, variant);
            StringDecoderState.position = 4;
            while (StringDecoderState.position < buffer.length) {
                // offset counts decoded chars from zero; at position 4 it is 0, so the char is
                // XORed only with buffer[0], and at position 5 it is 1, giving buffer[1] ^ (char)
                // key.
                int offset = StringDecoderState.offset = StringDecoderState.position - 4;
                buffer[StringDecoderState.position] = (char) (buffer[StringDecoderState.position] ^ buffer[StringDecoderState.position % 4] ^ offset * key);
                StringDecoderState.position++;
            }
            // The four leading mask chars are dropped, so the result is buffer.length - 4 chars
            // long.
            return new String(buffer, 4, buffer.length - 4);
        }
    }

    @Override
    public final String getSdkClassName() {
        int next = primaryState + 93;
        secondaryState = next % 128;
        String version;
        // An odd next uses variant 0; an even one takes the variant from the KeyEvent call.
        if (next % 2 != 0) {
            KeyEvent.keyCodeFromString("");
            version = decode("", 0);
        } else {
            version = decode("", KeyEvent.keyCodeFromString("") + 1);
        }
        String intern = version.intern();
        int after = secondaryState + 21;
        primaryState = after % 128;
        if (after % 2 == 0) {
            int trap = 98 / 0;
        }
        return intern;
    }

    @Override
    public final Request.KeyValuePair getConnectorRequest() {
        Request.KeyValuePair keyValuePair = new Request.KeyValuePair(decode("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1).intern(), decode("", -MotionEvent.axisFromString("")).intern());
        primaryState = (secondaryState + 103) % 128;
        return keyValuePair;
    }

    @Override
    public final Class getSdkClass() {
        int state = primaryState;
        int next = state + 75;
        secondaryState = next % 128;
        if (next % 2 != 0) {
            Class<AwesomeAds> cls = AwesomeAds.class;
            throw null;
        }
        // On this path the counter is recomputed from primaryState as read on entry plus 17, not
        // from the secondaryState just written.
        Class<AwesomeAds> cls = AwesomeAds.class;
        state += 17;
        secondaryState = state % 128;
        return cls;
    }
}
