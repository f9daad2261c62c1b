/*
 * Evaluates a logical AND of two sub-expressions and reports its operator text. evaluate reads
 * both operands through the getLeft and getRight accessors inherited from BinaryExpression,
 * converts each result with asBoolean, and wraps the outcome in a new Variant. getOperator builds
 * its text through the private decode routine, which works on fields of StringDecoderState under
 * that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.util.TypedValue;

public final class AndOperator extends BinaryExpression {
    // Counters that only feed opaque bookkeeping.
    private static int seedCounter = 1;
    private static long decodeKey = -1025161458480675447L;
    private static int stateCounter = 0;

    public AndOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    @Override
    public final Variant evaluate(VariableScope scope, VariableScope context) {
        // Java's && short-circuits, so the right operand is never evaluated when the left one is
        // false. Both operands see the same scope and context.
        boolean value = getLeft().evaluate(scope, context).asBoolean() &&
                getRight().evaluate(scope, context).asBoolean();

        return new Variant(value);
    }

    @Override
    public final String getOperator() {
        stateCounter = (seedCounter + 77) % 128;
        final int i = 0;
        float d = TypedValue.complexToFraction(i,i,i);
        // complexToFraction(0, 0, 0) yields 0, so the sign expression is 0 and decode receives a
        // length of 1.
        String k = decode("", 1 - (d > 0 ? 1 : (d == 0 ? 0 : -1))).intern();
        stateCounter = (seedCounter + 7) % 128;
        return k;
    }

    // Decodes an obfuscated string by XOR-ing each char with a rolling key.
    private static String decode(String str, int length) {
        char[] chars = str == null ? (char[]) null : str.toCharArray();
        // The loop position and payloadIndex live in static fields of StringDecoderState, so the
        // whole pass holds its lock to keep concurrent callers from sharing a cursor.
        synchronized (StringDecoderState.lock) {
            char[] decoded = StringDecoderState.prepare(decodeKey, chars, length);
            StringDecoderState.index = 4;
            while (true) {
                int index = StringDecoderState.index;
                if (index >= decoded.length) {
                    // The first four chars of the prepared array only act as rolling key material
                    // (index % 4), so the returned text starts at offset 4.
                    return new String(decoded, 4, decoded.length - 4);
                }
                int payloadIndex = StringDecoderState.payloadIndex = index - 4;
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ payloadIndex * decodeKey);
                index++;
                StringDecoderState.index = index;
            }
        }
    }
}
