/*
 * Implements SdkProbe for another ad SDK. Each string comes from decode, which reverses a 16-round
 * block transform over each pair of chars using four static 16-bit keys. decode then keeps only
 * the first length chars, where length is a small constant adjusted by an Android framework call.
 * getSdkClass returns the imported manager class directly. The static counters are rewritten
 * modulo 128 on each call. decode serializes callers on CharDecoder.lock and walks the input with
 * the shared CharDecoder.index.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.my.target.common.MyTargetManager;

public final class MyTargetSdkProbe implements SdkProbe {

    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * These four keys feed the round function in decode and are not reassigned anywhere in this
     * class.
     */
    private static char key1 = 64668;
    private static char key0 = 9358;
    private static char key3 = 32514;
    private static char key2 = 7460;

    @Override
    public final String getSdkName() {
        flowState = (flowCounter + 63) % 128;
        // The second argument is the number of chars kept from the decoded output, here 36 minus
        // the fling velocity shifted right by 16.
        String name = decode("", (36 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern();
        int i = flowCounter + 77;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return name;
    }

    @Override
    public final String getSdkClassName() {
        flowCounter = (flowState + 29) % 128;
        String alias = decode("", (8 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern();
        int i = flowCounter + 11;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return alias;
    }

    @Override
    public final Request.KeyValuePair getConnectorRequest() {
        Request.KeyValuePair keyValuePair = new Request.KeyValuePair(decode("", (KeyEvent.keyCodeFromString("") + 19)).intern(), decode("", (3 - TextUtils.getOffsetBefore("", 0))).intern());
        flowCounter = (flowState + 67) % 128;
        return keyValuePair;
    }

    @Override
    public final Class getSdkClass() {
        Class<MyTargetManager> cls;
        int i = flowState;
        int i1 = i + 101;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            cls = MyTargetManager.class;
            int i2 = 47 / 0;
        } else {
            cls = MyTargetManager.class;
        }
        // flowCounter is recomputed from the original flowState plus 81, replacing the value
        // stored a few lines above.
        i += 81;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 14 / 0;
        }
        return cls;
    }

    @Override
    public final AdapterBase createAdapter() {
        MyTargetAdapter adapter = new MyTargetAdapter(decode("", (8 - Color.argb(0, 0, 0, 0))).intern());
        flowCounter = (flowState + 45) % 128;
        return adapter;
    }

    // Decodes an obfuscated string with a 16-round block cipher on character pairs.
    private static String decode(String str, int length) {
        // A null str makes chars null, so the length read below throws NullPointerException.
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (CharDecoder.lock) {
            char[] result = new char[chars.length];
            CharDecoder.index = 0;
            char[] block = new char[2];
            while (true) {
                int pos = CharDecoder.index;
                // The input must have an even length, or chars[pos + 1] overruns on the last char.
                // length must also be no larger than the input, or the String constructor throws
                // IndexOutOfBoundsException.
                if (pos >= chars.length) {
                    // Trimming to length drops any padding chars left over from the pair blocks.
                    return new String(result, 0, length);
                }
                block[0] = chars[pos];
                block[1] = chars[pos + 1];
                // Each round subtracts, from one half, a mix of the other half's shifted copies
                // with two keys and the running sum. It updates block[1] before block[0], so
                // adding the same terms in the opposite order rebuilds the input.
                char sum = 58224;
                char round = 0;
                while (true) {
                    if (round >= 16) {
                        break;
                    }
                    block[1] = (char) (block[1] - (((sum + block[0]) ^ ((block[0] << 4) + key2)) ^ ((block[0] >>> 5) + key3)));
                    block[0] = (char) (block[0] - (((block[1] + sum) ^ ((block[1] << 4) + key0)) ^ ((block[1] >>> 5) + key1)));
                    // The sum wraps modulo 65536: 58224 - 40503 = 17721, and 17721 - 40503 wraps
                    // to 42754.
                    sum = (char) (sum - 40503);
                    round = (char) (round + 1);
                }
                result[CharDecoder.index] = block[0];
                result[CharDecoder.index + 1] = block[1];
                CharDecoder.index += 2;
            }
        }
    }
}
