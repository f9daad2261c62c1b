/*
 * Implements multiplication for arithmetic expressions. calculate multiplies in Double if either
 * factor is a Double, in Long if either is a Long, and in Integer otherwise. getSymbol derives
 * decode's length, rotation and shift from ViewConfiguration and process values and decodes a
 * fixed one-char string. It holds ShiftDecoder.lock because the cursor fields there are static and
 * shared.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.os.Process;
import android.view.ViewConfiguration;

public final class MultiplyOperator extends ArithmeticOperator {
    private static int flowSeed = 1;
    private static int flowState = 0;
    private static int symbolShift = 88;

    public MultiplyOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private static String decode(int length, String encoded, boolean reverse, int rotation, int shift) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (ShiftDecoder.lock) {
            // length must not exceed the encoded string's length, or reading chars throws
            // ArrayIndexOutOfBoundsException.
            char[] decoded = new char[length];
            ShiftDecoder.index = 0;
            while (true) {
                int index = ShiftDecoder.index;
                if (index >= length) {
                    break;
                }
                ShiftDecoder.current = chars[index];
                // Each output char is the input char plus shift minus symbolShift, kept to 16 bits
                // by the char cast.
                decoded[ShiftDecoder.index] = (char) (ShiftDecoder.current + shift);
                int position = ShiftDecoder.index;
                decoded[position] -= symbolShift;
                ShiftDecoder.index = position + 1;
            }
            // Rotates left by rotation places: with "abcd" and rotation 1, the first char moves to
            // the end, giving "bcda". rotation must be at most length or arraycopy throws, and a
            // rotation equal to length leaves the text unchanged.
            if (rotation > 0) {
                ShiftDecoder.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int tail = ShiftDecoder.rotation;
                System.arraycopy(copy, 0, decoded, length - tail, tail);
                int head = ShiftDecoder.rotation;
                System.arraycopy(copy, head, decoded, 0, length - head);
            }
            // Reversal runs after rotation, and the two steps do not commute, so their order
            // matters.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoder.index = 0;
                while (true) {
                    int index = ShiftDecoder.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = decoded[length - index - 1];
                    index++;
                    ShiftDecoder.index = index;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }

    @Override
    public final String getSymbol() {
        flowState = (flowSeed + 79) % 128;
        String symbol = decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1, "\0", false,
                (Process.myPid() >> 22) + 1, 130 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        flowSeed = (flowState + 65) % 128;
        return symbol;
    }

    @Override
    public final Number calculate(Number number, Number number2) {
        if (!(number instanceof Double) && !(number2 instanceof Double)) {
            if (!(number instanceof Long)) {
                flowState = (flowSeed + 7) % 128;
                if (!(number2 instanceof Long)) {
                    // Integer products wrap, so 65536 * 65536 as Integer gives 0 rather than
                    // 4294967296. The Long branch below handles any Long factor.
                    int intValue = number.intValue();
                    return Integer.valueOf(number2.intValue() * intValue);
                }
            }
            Long valueOf = Long.valueOf(number.longValue() * number2.longValue());
            int i = flowState + 7;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return valueOf;
        }
        double doubleValue = number.doubleValue();
        return Double.valueOf(number2.doubleValue() * doubleValue);
    }
}
