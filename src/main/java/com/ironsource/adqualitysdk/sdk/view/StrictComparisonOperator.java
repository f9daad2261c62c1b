/*
 * Base for comparisons that accept only numeric operands. ComparisonOperator calls compareStrings
 * and compareFallback only after BigDecimal parsing fails, and both overrides here throw a
 * RuntimeException. So a non-numeric comparison ends in an exception from evaluate, never in a
 * boolean. Messages are built from text produced by a private block-cipher decode that holds
 * BlockCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public abstract class StrictComparisonOperator extends ComparisonOperator {
    /**
     * Key schedule for decode, cloned on every call.
     */
    private static int[] cipherKeys = {};

    public StrictComparisonOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    @Override
    public final boolean compareStrings(String left, String right) {
        // The message starts with decoded text followed by the left operand.
        StringBuilder builder = new StringBuilder()
                .append(decode(new int[]{}, 14 - TextUtils.lastIndexOf("", '0')).intern()).append(left);
        // Strings.DecoderMath.concat receives a second decoded text, the right operand and the
        // builder. Its result becomes the exception message.
        String message = Strings.DecoderMath.concat(decode(new int[]{},
                (ViewConfiguration.getEdgeSlop() >> 16) + 5), right, builder);
        // The method always throws, so its boolean is never returned.
        throw new RuntimeException(message);
    }

    // Decodes an obfuscated string with a 16-round Feistel block cipher.
    private static String decode(int[] encoded, int length) {
        // Decrypts int pairs into four chars each over 16 keyed rounds, swaps back the halves,
        // applies keys[16] and keys[17], and keeps the first length chars.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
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
    public final boolean compareFallback(Object left, Object right) {
        // The message reads: decoded text, left operand, decoded text, right operand. The operands
        // are appended through StringBuilder, so a null shows as "null".
        throw new RuntimeException(new StringBuilder()
                .append(decode(new int[]{}, 15 - TextUtils.getOffsetBefore("", 0)).intern()).append(left)
                .append(decode(new int[]{},
                5 - (android.os.Process.myTid() >> 22)).intern()).append(right).toString());
    }
}
