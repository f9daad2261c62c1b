/*
 * Wraps a single operand expression. evaluate returns exactly the Variant its operand produces, so
 * the node adds no operation of its own at evaluation. toString surrounds the operand's text with
 * two decoded strings, and equals and hashCode depend only on the operand, with null matching only
 * null.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class UnaryExpression extends Expression {

    private Expression operand;

    public UnaryExpression(Expression operand, SourcePosition config) {
        super(config);
        this.operand = operand;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder()
                .append(decryptString((char) (56512 - TextUtils.indexOf("", '0', 0, 0)), "", "\000\000\000\000",
                        Color.rgb(0, 0, 0) - 511448886, "").intern())
                .append(this.operand);
        String result = Strings.DecoderMath.concat(decryptString((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 57918), "", "\000\000\000\000",
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 284216381, ""), stringBuilder);
        state = (counter + 7) % 128;
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        int i = state + 13;
        counter = i % 128;
        if (i % 2 != 0)
            throw null;
        if (this == o)
            return true;
        // Requires the exact class; a non-null operand delegates to its own equals, and a null
        // operand matches only another null operand.
        if (o != null && UnaryExpression.class == o.getClass()) {
            UnaryExpression unaryExpression = (UnaryExpression) o;
            Expression last = this.operand;
            Expression compareTo = unaryExpression.operand;
            if (last != null) {
                boolean equals = last.equals(compareTo);
                int step = counter + 57;
                state = step % 128;
                if (step % 2 == 0)
                    throw null;
                return equals;
            }
            if (compareTo == null)
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = state;
        int step = i + 105;
        counter = step % 128;
        if (step % 2 != 0)
            throw null;
        if (this.operand != null) {
            // Returns the operand's hash directly, or 0 when it is null, which keeps it consistent
            // with equals.
            return this.operand.hashCode();
        }
        i += 45;
        counter = i % 128;
        if (i % 2 != 0)
            throw null;
        return 0;
    }

    @Override
    public final Variant evaluate(VariableScope scope, VariableScope context) {
        counter = (state + 51) % 128;
        // The operand must be non-null here, even though equals and hashCode accept a null
        // operand.
        Variant var = this.operand.evaluate(scope, context);
        int i = state + 9;
        counter = i % 128;
        if (i % 2 != 0) {
            int zero = 41 / 0;
        }
        return var;
    }

    private static long key;
    private static int state = 1;

    private static int counter;

    private static char mask = '\u845c';
    private static int step;

    // Decodes an obfuscated string literal with a multiply-with-carry keystream.
    private static String decryptString(char seed, String data, String carry, int increment, String keyChars) {
        char[] keySource = keyChars != null ? keyChars.toCharArray() : null;
        char[] carrySource = carry != null ? carry.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        synchronized (DecoderStateB.lock) {
            // keys and carries are cloned, so the keystream updates below never write into the
            // caller's strings; seed is XORed into keys[0] and increment added to carries[2]
            // before the loop starts.
            char[] keys = keySource.clone();
            char[] carries = carrySource.clone();
            keys[0] = (char) (seed ^ keys[0]);
            carries[2] += (char) increment;
            int length = dataChars.length;
            char[] decoded = new char[length];
            DecoderStateB.index = 0;
            // At position p the new value is (keys[p%4]*32718 + carries[(p+2)%4]) mod 65535, and
            // slot (p+3)%4 then receives that value as its key and a fresh carry, feeding later
            // positions.
            while (DecoderStateB.index < length) {
                int position = DecoderStateB.index;
                int next = (position + 2) % 4;
                int target = (position + 3) % 4;
                int product = keys[position % 4] * 32718;
                char carryChar = carries[next];
                char current = (char) ((product + carryChar) % 65535);
                DecoderStateB.current = current;
                carries[target] = (char) ((keys[target] * 32718 + carryChar) / 65535);
                keys[target] = current;
                int index = DecoderStateB.index;
                // The output char XORs the keystream value with the data char and with the static
                // key, step and mask, truncated to 16 bits.
                decoded[index] = (char) (current ^ dataChars[index] ^ key ^ step ^ mask);
                DecoderStateB.index = index + 1;
            }
            return new String(decoded);
        }
    }
}
