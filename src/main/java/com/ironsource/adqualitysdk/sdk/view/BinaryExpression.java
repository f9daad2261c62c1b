/*
 * Holds a two-operand node of an expression tree, keeping the left and right Expression given at
 * construction, while each subclass supplies the operator text through getOperator. toString
 * renders left, a decoded separator, the operator, another decoded separator and then right.
 * equals and hashCode compare and combine the two operands, and a null operand matches only a null
 * operand. Most methods also rewrite the static int fields, so these calls share mutable
 * class-wide state across every instance.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.view.View;

public abstract class BinaryExpression extends Expression {

    private Expression right;
    private Expression left;

    public BinaryExpression(Expression left, Expression right, SourcePosition config) {
        super(config);
        this.left = left;
        this.right = right;
    }

    /**
     * Supplies the text that toString places between the two operands; its content is decided by
     * each subclass.
     */
    public abstract String getOperator();

    private static int counter;

    private static int state = 1;

    private static long key = -3158202627421604634L;

    // Decodes an obfuscated string literal; the first four chars of the decoded buffer act as a rolling key.
    private static String decryptString(String encoded, int seed) {
        // The synchronized block serializes use of the static index and offset fields of
        // StringDecoderState, which would otherwise be overwritten by concurrent callers partway
        // through a loop.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (StringDecoderState.lock) {
            // The loop starts at index 4 and the result skips the first four chars, so a prepared
            // buffer of 10 chars yields a 6-char string.
            char[] decoded = StringDecoderState.prepare(key, source, seed);
            StringDecoderState.index = 4;
            while (StringDecoderState.index < decoded.length) {
                StringDecoderState.offset = StringDecoderState.index - 4;
                // Each char is XORed with one of the first four chars, chosen by index % 4, and
                // with its offset past those four times key; the offset is 0 for index 4.
                decoded[StringDecoderState.index] = (char) (decoded[StringDecoderState.index] ^ decoded[StringDecoderState.index % 4] ^ StringDecoderState.offset * key);
                StringDecoderState.index++;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    @Override
    public String toString() {
        String result = new StringBuilder()
                .append(this.left)
                .append(decryptString("", Color.rgb(0, 0, 0) + 16777216).intern())
                .append(getOperator())
                .append(decryptString("", View.MeasureSpec.getSize(0)).intern())
                .append(this.right)
                .toString();
        state = (counter + 125) % 128;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once; otherwise the other object must have exactly the same
        // runtime class, so two different subclasses with equal operands are never equal.
        int i = (state + 47) % 128;
        counter = i;
        if (this == o) {
            i += 11;
            state = i % 128;
            if (i % 2 == 0) {
                int zero = 15 / 0;
            }
            return true;
        }
        if (o != null) {
            int step = i + 19;
            state = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            if (getClass() == o.getClass()) {
                BinaryExpression binaryExpression = (BinaryExpression) o;
                Expression ownLeft = this.left;
                // A non-null left operand delegates to its own equals, while a null one matches
                // only a null left in the other node.
                if (ownLeft != null) {
                    counter = (state + 53) % 128;
                    if (!ownLeft.equals(binaryExpression.left)) {
                        return false;
                    }
                } else if (binaryExpression.left != null) {
                    return false;
                }
                Expression ownRight = this.right;
                Expression otherRight = binaryExpression.right;
                if (ownRight != null) {
                    boolean equals = ownRight.equals(otherRight);
                    int next = counter + 123;
                    state = next % 128;
                    if (next % 2 == 0) {
                        int zero = 19 / 0;
                    }
                    return equals;
                }
                // With this right operand null, equality holds only when the other right operand
                // is null too.
                if (otherRight == null) {
                    return true;
                }
                counter = (state + 65) % 128;
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash;
        if (this.left != null) {
            state = (counter + 15) % 128;
            hash = this.left.hashCode();
        } else {
            hash = 0;
        }
        // Left hash times 31 plus right hash, with a null operand counting as 0; for example,
        // hashes 2 and 5 give 67, and equal operands always give equal results.
        int result = hash * 31 + (this.right != null ? this.right.hashCode() : 0);
        counter = (state + 19) % 128;
        return result;
    }

    /**
     * Returns the stored left operand, which is null if the constructor received null.
     */
    public final Expression getLeft() {
        int i = counter + 83;
        state = i % 128;
        Expression result;
        if (i % 2 == 0) {
            result = left;
            int zero = 99 / 0;
        } else {
            result = left;
        }
        return result;
    }

    public final Expression getRight() {
        int i = counter = (state + 3) % 128;
        Expression result = right;
        state = (i + 45) % 128;
        return result;
    }
}
