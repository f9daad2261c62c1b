/*
 * Wraps a single Expression as a Function. Resolving evaluates that expression with the two given
 * scopes, or yields a null Variant when no expression is held. Equality and hashing follow the
 * wrapped expression. Two static counters, shared by all instances, are stepped modulo 128 on most
 * calls, and a private routine that toString calls builds text from a char table under a shared
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.nio.charset.Charset;

public class ValueWrapper extends Function {

    /**
     * Shared static counters; each update takes a sum modulo 128, so after any update they lie
     * between 0 and 127.
     */
    private static int sdkIndex = 1;
    private static int lookupIndex = 0;

    private static char[] lookupTable = new char[]{'M'};

    private Expression value;

    @Override
    public String toString() {
        sdkIndex = (lookupIndex + 123) % 128;
        if (value != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(this.value);
            return Strings.DecoderMath.concat(
                    decode("", false, new int[]{}), builder
            );
        }
        String s = decode("", false, new int[]{}).intern();
        int i = sdkIndex + 119;
        lookupIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return s;
    }

    public ValueWrapper(Expression func) {
        this.value = func;
    }

    /**
     * Builds a string from keys: keys[0] is the start offset into lookupTable, keys[1] the length,
     * keys[2] a value subtracted from each char, and keys[3] a left rotation; flag reverses the
     * result. The keys array therefore needs at least four entries, and offset plus length must
     * fit within lookupTable.
     */
    private static String decode(String input, boolean flag, int[] keys) {
        int offset = 0;
        byte[] buffer = input != null ? input.getBytes(Charset.forName("ISO-8859-1")) : null;
        // BufferState.index is a static field used as the loop counter, so all loops here run
        // under BufferState.lock to keep concurrent calls from interleaving on it.
        synchronized (BufferState.lock) {
            offset = keys[0];
            int length = keys[1];
            int shift = keys[2];
            int rotate = keys[3];

            char[] store = new char[length];
            System.arraycopy(lookupTable, offset, store, 0, length);
            // When input is given, each output char is twice the table char, plus 1 if the
            // matching input byte is 1, minus the previous output char; input needs at least
            // length bytes.
            if (buffer != null) {
                char[] temp = new char[length];
                BufferState.index = 0;
                int prev = 0;
                while (BufferState.index < length) {
                    if (buffer[BufferState.index] == 1) {
                        temp[BufferState.index] = (char) ((store[BufferState.index] << 1) + 1 - prev);
                    } else {
                        temp[BufferState.index] = (char) ((store[BufferState.index] << 1) - prev);
                    }
                    prev = temp[BufferState.index];
                    ++BufferState.index;
                }
                store = temp;
            }
            if (rotate > 0) {
                char[] temp = new char[length];
                System.arraycopy(store, 0, temp, 0, length);
                // Performs a left rotation by rotate: with length 5 and rotate 2, abcde becomes
                // cdeab.
                System.arraycopy(temp, 0, store, length - rotate, rotate);
                System.arraycopy(temp, rotate, store, 0, length - rotate);
            }
            if (flag) {
                char[] temp = new char[length];
                BufferState.index = 0;
                while (BufferState.index < length) {
                    temp[BufferState.index] = store[length - BufferState.index - 1];
                    ++BufferState.index;
                }
                store = temp;
            }
            if (shift > 0) {
                BufferState.index = 0;
                while (BufferState.index < length) {
                    // The compound subtraction casts back to char, so values below zero wrap
                    // within 16 bits.
                    store[BufferState.index] -= keys[2];
                    ++BufferState.index;
                }
            }
            return new String(store);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            lookupIndex = (sdkIndex + 53) % 128;
            return true;
        }
        if (o == null) {
            return false;
        }
        lookupIndex = (sdkIndex + 57) % 128;
        if (getClass() != o.getClass()) {
            return false;
        }
        ValueWrapper that = (ValueWrapper) o;
        // Delegates to the wrapped expression's equals; because of the getClass check above, a
        // subclass instance never equals a plain ValueWrapper.
        if (value != null) {
            return value.equals(that.value);
        } else {
            if (that.value == null) {
                int i = lookupIndex + 125;
                sdkIndex = i % 128;
                return i % 2 != 0;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        int i = lookupIndex + 109;
        int i2 = i % 128;
        sdkIndex = i2;
        if (i % 2 == 0) {
            throw null;
        }
        if (value != null) {
            return value.hashCode();
        }
        i2 = i2 + 113;
        lookupIndex = i2 % 128;
        return 0;
    }

    @Override
    public Variant resolve(VariableScope stack, VariableScope context) {
        int i = lookupIndex + 55;
        sdkIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Both scopes are passed straight through to the expression's evaluate, in the same order
        // they were received.
        if (value != null) {
            return value.evaluate(stack, context);
        } else {
            Variant variant = new Variant(null);
            lookupIndex = (sdkIndex + 3) % 128;
            return variant;
        }
    }

    /**
     * Returns the expression given to the constructor, which may be null.
     */
    public final Expression getValue() {
        int i = lookupIndex;
        Expression expression = this.value;
        int i2 = i + 107;
        sdkIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 10 / 0;
        }
        return expression;
    }
}
