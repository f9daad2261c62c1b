/*
 * A strict comparison whose numeric test accepts a compareResult of zero or above. Its operator
 * text comes from the private block-cipher decode, which holds BlockCipher.lock while it uses that
 * class's static cursor and halves. Non-numeric operands are handled by StrictComparisonOperator.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.view.ViewConfiguration;

public final class GreaterOrEqualOperator extends StrictComparisonOperator {
    // Counters that only feed the opaque parity branches below.
    private static int seedCounter = 1;
    private static int stateCounter = 0;
    /**
     * Source key schedule for decode. Each call clones it before use.
     */
    private static int[] cipherKeys = {};

    public GreaterOrEqualOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    @Override
    public final String getOperator() {
        seedCounter = (stateCounter + 5) % 128;
        // A double-tap timeout below 65536 shifts to 0, so the decoded length is 2.
        String k = decode(new int[]{-1359001093, -701061096}, 2 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        int next = stateCounter + 27;
        seedCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return k;
    }

    // Decodes an obfuscated string with a 16-round Feistel block cipher.
    private static String decode(int[] encoded, int length) {
        // Decrypts each two-int block as four chars over 16 keyed rounds plus final whitening, and
        // keeps the first length chars. The encoded array must hold an even number of ints.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            // Cloned so that the key expansion on keys leaves the static schedule as it was.
            int[] keys = (int[]) cipherKeys.clone();
            BlockCipher.index = 0;
            while (true) {
                int index = BlockCipher.index;
                if (index >= encoded.length) {
                    return new String(output, 0, length);
                }
                int first = encoded[index];
                char leftHigh = block[0] = (char) (first >> 16);
                char leftLow = block[1] = (char) first;
                char rightHigh = block[2] = (char) (encoded[index + 1] >> 16);
                index++;
                // The second int supplies both right-half chars. Only the first int supplies the
                // left half.
                char rightLow = block[3] = (char) encoded[index];
                BlockCipher.left = (leftHigh << 16) + leftLow;
                BlockCipher.right = (rightHigh << 16) + rightLow;
                BlockCipher.expandKey(keys);
                for (int round = 0; round < 16; round++) {
                    int mixed = BlockCipher.roundFunction(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int previous = BlockCipher.left;
                    BlockCipher.left = mixed;
                    BlockCipher.right = previous;
                }
                int oldLeft = BlockCipher.left;
                int newLeft = BlockCipher.left = BlockCipher.right;
                BlockCipher.right = oldLeft;
                int finalRight = oldLeft ^ keys[16];
                BlockCipher.right = finalRight;
                int finalLeft = newLeft ^ keys[17];
                BlockCipher.left = finalLeft;
                block[0] = (char) (finalLeft >>> 16);
                block[1] = (char) finalLeft;
                block[2] = (char) (finalRight >>> 16);
                block[3] = (char) finalRight;
                BlockCipher.expandKey(keys);
                int position = BlockCipher.index;
                output[position << 1] = block[0];
                output[(position << 1) + 1] = block[1];
                output[(position << 1) + 2] = block[2];
                output[(position << 1) + 3] = block[3];
                BlockCipher.index = position + 2;
            }
        }
    }

    @Override
    public final boolean matchesCompareResult(int compareResult) {
        int next = (seedCounter + 15) % 128;
        stateCounter = next;
        // The test is inclusive: 5 vs 5 gives 0, which is accepted, while 4 vs 5 gives -1, which
        // is rejected.
        if (compareResult >= 0) {
            next += 39;
            seedCounter = next % 128;
            return true;
        }
        return false;
    }
}
