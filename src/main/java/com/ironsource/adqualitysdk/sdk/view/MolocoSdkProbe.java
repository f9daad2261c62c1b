/*
 * Implements SdkProbe for another ad SDK. Every string it returns comes from decode, which XORs
 * each char with the fixed xorKey and with key times position. Each caller builds the key from a
 * constant plus a term from an Android framework call. getSdkClass returns the imported SDK class
 * without decoding. The static flowCounter and flowState are rewritten modulo 128 on each call.
 * decode stores its key and position in CharDecodeState under CharDecodeState.lock, the same state
 * the Presage probe uses.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.publisher.Moloco;

public final class MolocoSdkProbe implements SdkProbe {
    @Override
    public final String getSdkName() {
        flowState = (flowCounter + 35) % 128;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The nested ternary reduces the packed long to its sign, -1, 0 or 1, before adding it to
        // the constant.
        String name = decode("", (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 56168).intern();
        int i = flowCounter + 59;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return name;
    }

    @Override
    public final String getSdkClassName() {
        flowState = (flowCounter + 83) % 128;
        String alias = decode("", (int) (TextUtils.lastIndexOf("", '0', 0) + 47058)).intern();
        flowState = (flowCounter + 55) % 128;
        return alias;
    }

    @Override
    public final Request.KeyValuePair getConnectorRequest() {
        // Shifting right by 16 discards the low 16 bits, so that term changes the key only when
        // the timeout reaches 65536 or more.
        Request.KeyValuePair keyValuePair = new Request.KeyValuePair(decode("", (int) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 35201)).intern(), decode("", (int) (TextUtils.getOffsetBefore("", 0) + 4073)).intern());
        int i = flowCounter + 83;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return keyValuePair;
    }

    @Override
    public final Class getSdkClass() {
        int i = flowState = (flowCounter + 107) % 128;
        Class<Moloco> cls = Moloco.class;
        flowCounter = (i + 57) % 128;
        return cls;
    }

    @Override
    public final AdapterBase createAdapter() {
        MolocoAdapter adapter = new MolocoAdapter(decode("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 47057).intern());
        flowState = (flowCounter + 89) % 128;
        return adapter;
    }

    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * Only the low 16 bits of this key survive the final char cast in decode.
     */
    private static long xorKey = -1287911731591985761L;

    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String decode(String str, int key) {
        // A null str yields a null array, and reading chars.length then throws
        // NullPointerException.
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (CharDecodeState.lock) {
            // The key is held in shared state only while the lock is taken, so concurrent decodes
            // cannot mix keys.
            CharDecodeState.key = key;
            char[] result = new char[chars.length];
            CharDecodeState.index = 0;
            while (true) {
                int pos = CharDecodeState.index;
                if (pos >= chars.length) {
                    return new String(result);
                }
                // key * pos is computed in int and can overflow before widening. The result is the
                // low 16 bits of chars[pos] ^ xorKey ^ (key * pos), so position 0 depends on
                // xorKey alone.
                result[pos] = (char) ((int) (((long) (CharDecodeState.key * pos)) ^ (((long) chars[pos]) ^ xorKey)));
                CharDecodeState.index++;
            }
        }
    }
}
