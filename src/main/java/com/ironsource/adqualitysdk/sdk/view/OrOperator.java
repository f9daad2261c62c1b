/*
 * Implements logical or with short-circuiting. evaluate returns the left operand's Variant when it
 * converts to true, and only otherwise evaluates and returns the right operand. getOperator picks
 * decode arguments from one of two branches and decodes a two-char string. decode repeats the
 * shift, rotate and reverse scheme of the multiplication operator, but subtracts this class's own
 * symbolShift.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.view.ViewConfiguration;

public final class OrOperator extends BinaryExpression {
    private static int flowSeed = 1;
    private static int symbolShift = 35;
    private static int flowState = 0;

    public OrOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    @Override
    public final String getOperator() {
        int i = flowState + 41;
        flowSeed = i % 128;
        int length;
        int rotation;
        int shift;
        if (i % 2 == 0) {
            length = 3 % (ViewConfiguration.getScrollDefaultDelay() << 31);
            rotation = 3 >> Color.alpha(1);
            shift = 2200 << Color.argb(0, 1, 1, 1);
        } else {
            length = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            rotation = Color.alpha(0) + 2;
            shift = Color.argb(0, 0, 0, 0) + 159;
        }
        String symbol = decode(length, "\0\0", true, rotation, shift).intern();
        int i2 = flowState + 117;
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return symbol;
    }

    @Override
    public final Variant evaluate(VariableScope variableScope, VariableScope context2) {
        flowSeed = (flowState + 7) % 128;
        Variant left = getLeft().evaluate(variableScope, context2);
        // The left Variant itself is returned, not a Boolean, so a truthy non-boolean value such
        // as a number passes through unchanged. In that case the right side is never evaluated,
        // and none of its side effects run.
        if (left.asBoolean()) {
            int i = flowState + 103;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                int i2 = 69 / 0;
            }
            return left;
        }
        // When the left side is false, the right Variant is returned as is, without conversion to
        // a boolean.
        return getRight().evaluate(variableScope, context2);
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private static String decode(int length, String encoded, boolean reverse, int rotation, int shift) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // Holding ShiftDecoder.lock keeps the static index, current and rotation fields consistent
        // while several operator classes decode at once.
        synchronized (ShiftDecoder.lock) {
            char[] decoded = new char[length];
            ShiftDecoder.index = 0;
            while (true) {
                int index = ShiftDecoder.index;
                if (index >= length) {
                    break;
                }
                ShiftDecoder.current = chars[index];
                decoded[ShiftDecoder.index] = (char) (ShiftDecoder.current + shift);
                int position = ShiftDecoder.index;
                decoded[position] -= symbolShift;
                ShiftDecoder.index = position + 1;
            }
            // Rotates left by rotation places, so "ab" rotated by 1 becomes "ba". A rotation
            // larger than length makes arraycopy throw IndexOutOfBoundsException.
            if (rotation > 0) {
                ShiftDecoder.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int tail = ShiftDecoder.rotation;
                System.arraycopy(copy, 0, decoded, length - tail, tail);
                int head = ShiftDecoder.rotation;
                System.arraycopy(copy, head, decoded, 0, length - head);
            }
            // Reversal is applied last, after the shift and the rotation.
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
}
