/*
 * Gives the SDK what it needs to watch one ad network's SDK: an adapter, the SDK's name and class
 * name, the network's class object and a key-value pair for the connector request. Every string
 * comes from decodeString working on int blocks and is interned, and each method also updates the
 * static counters phase and counter. decodeString holds BlockCipher.lock because it works through
 * BlockCipher's static index, left and right fields.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;

public final class ChartboostSdkProbe implements SdkProbe {
    /**
     * Static counters that each public method rewrites as a side effect.
     */
    private static int counter = 0;
    /**
     * Key schedule for decodeString; it is cloned on each call, so expandKey works on a private
     * copy and the shared table stays as it is.
     */
    private static int[] keys = new int[0];

    private static int phase = 1;

    //region Implementation of SdkProbe
    @Override
    public final AdapterBase createAdapter() {
        ChartboostAdapter adapter = new ChartboostAdapter(decodeString(new int[0],
                10 - View.MeasureSpec.getMode(0)).intern()
        );
        int i = phase + 77;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return adapter;
    }

    private static String decodeString(int[] keys, int size) {
        synchronized (BlockCipher.lock) {
            char[] chars = new char[4];
            // Each input int yields two chars, so the buffer is twice keys.length; size then picks
            // how many of them form the string.
            char[] result = new char[(keys.length << 1)];
            int[] keyCopy = ChartboostSdkProbe.keys.clone();

            // Blocks are two ints wide; each is split into four 16-bit chars and rejoined as the
            // left and right words.
            for (BlockCipher.index = 0; BlockCipher.index < keys.length; BlockCipher.index += 2) {
                chars[0] = (char) (keys[BlockCipher.index] >> 16);
                chars[1] = (char) keys[BlockCipher.index];
                chars[2] = (char) (keys[BlockCipher.index + 1] >> 16);
                chars[3] = (char) keys[BlockCipher.index + 1];
                BlockCipher.left = (chars[0] << 16) + chars[1];
                BlockCipher.right = (chars[2] << 16) + chars[3];
                BlockCipher.expandKey(keyCopy);
                int i = 0;
                // Sixteen rounds: left takes the next round key, then becomes roundFunction(left)
                // XOR right, while the old left moves to right.
                while (i < 16) {
                    BlockCipher.left ^= keyCopy[i];
                    int tmp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.roundFunction(BlockCipher.left) ^ BlockCipher.right;
                    BlockCipher.right = tmp;
                    i++;
                }
                // The final swap undoes the last round's swap, and keyCopy[16] and keyCopy[17] are
                // XORed into right and left as output keys.
                int tmp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = tmp;
                BlockCipher.right = BlockCipher.right ^ keyCopy[16];
                BlockCipher.left = BlockCipher.left ^ keyCopy[17];
                chars[0] = (char) (BlockCipher.left >>> 16);
                chars[1] = (char) BlockCipher.left;
                chars[2] = (char) (BlockCipher.right >>> 16);
                chars[3] = (char) BlockCipher.right;
                BlockCipher.expandKey(keyCopy);
                // Each block's four chars land at index times two, since index advances by two
                // ints per block.
                result[BlockCipher.index << 1] = chars[0];
                result[(BlockCipher.index << 1) + 1] = chars[1];
                result[(BlockCipher.index << 1) + 2] = chars[2];
                result[(BlockCipher.index << 1) + 3] = chars[3];
            }
            return new String(result, 0, size);
        }
    }

    @Override
    public final String getSdkClassName() {
        int i = phase + 3;
        counter = i % 128;
        int[] noKeys = new int[0];
        String s = (i % 2 != 0 ? decodeString(noKeys,
                97 / (android.os.Process.myPid() << 112)) :
                decodeString(noKeys,
                        29 + (android.os.Process.myPid() >> 22))).intern();
        i = phase + 69;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return s;
    }

    @Override
    public final String getSdkName() {
        counter = (phase + 63) % 128;
        String s = decodeString(
                new int[0], 9 - TextUtils.lastIndexOf("", '0', 0)
        ).intern();
        int i = phase + 119;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return s;
    }

    @Override
    public final Request.KeyValuePair getConnectorRequest() {
        Request.KeyValuePair pair = new Request.KeyValuePair(
                decodeString(new int[0], TextUtils.getOffsetAfter("", 0) + 21).intern(),
                decodeString(new int[0], 3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()
        );
        int i = counter + 23;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return pair;
    }

    @Override
    public final Class getSdkClass() {
        int i = phase + 51;
        counter = i % 128;
        int i2 = i % 2;
        // The class object is returned by reference, with no decoding.
        Class<Chartboost> cls = Chartboost.class;
        if (i2 != 0) {
            throw null;
        }
        return cls;
    }
//endregion
}
