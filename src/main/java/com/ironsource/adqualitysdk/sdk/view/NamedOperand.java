/*
 * An operand named by an identifier. evaluate first resolves the name in scope. If that throws, it
 * looks for a rule of that name through context's finder, and when none exists it logs the failure
 * and yields a Variant holding null. equals and hashCode depend only on the stored name, and
 * toString returns it. The private decode assembles text from charTable under BufferState.lock.
 */
package com.ironsource.adqualitysdk.sdk.view;

public final class NamedOperand extends Expression {

    private String name;
    // Counters that only feed the opaque parity branches below.
    private static int seedCounter = 1;
    private static int stateCounter = 0;
    private static char[] charTable = {};

    public NamedOperand(String name, SourcePosition config) {
        super(config);
        // The name is normalized once here, so getName, equals and hashCode all see the normalized
        // form.
        this.name = StringUtil.normalize(name);
    }

    @Override
    public final Variant evaluate(VariableScope scope, VariableScope context) {
        try {
            // Any exception from resolve counts as "not a variable", not only a missing name.
            return new Variant(scope.resolve(getName()));
        } catch (Exception variableException) {
            // The rule lookup and the log tag come from context, not scope.
            FunctionCall function = context.getFinder().findRule(getName());
            if (function != null) {
                Variant result = new Variant(function);
                seedCounter = (stateCounter + 55) % 128;
                return result;
            } else {
                // The message is decoded text, then this node's toString (its name), then
                // describe(), logged with the original resolve exception.
                AdQualityLogger.logThrowable(context.getTag(),
                        decode("", false, new int[]{}).intern() + this + describe(), variableException);
                Variant result = new Variant(null);
                stateCounter = (seedCounter + 33) % 128;
                return result;
            }
        }
    }

    // Decodes an obfuscated string from the char table: params are start, length, shift and rotation.
    private static String decode(String str, boolean reverse, int[] params) {
        try {
            // ISO-8859-1 maps each char to one byte, so the bytes line up with the chars. The
            // string must be at least length long.
            byte[] bytes = str == null ? (byte[]) null : str.getBytes("ISO-8859-1");
            synchronized (BufferState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(charTable, start, chars, 0, length);
                if (bytes != null) {
                    char[] unpacked = new char[length];
                    BufferState.index = 0;
                    char c = 0;
                    while (BufferState.index < length) {
                        unpacked[BufferState.index] = bytes[BufferState.index] == 1 ? (char) (((chars[BufferState.index] << 1) + 1) - c) : (char) ((chars[BufferState.index] << 1) - c);
                        c = unpacked[BufferState.index];
                        BufferState.index++;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation. With length 5 and rotation 2, abcde becomes cdeab.
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BufferState.index = 0;
                    while (BufferState.index < length) {
                        reversed[BufferState.index] = chars[(length - BufferState.index) - 1];
                        BufferState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    BufferState.index = 0;
                    while (BufferState.index < length) {
                        chars[BufferState.index] = (char) (chars[BufferState.index] - params[2]);
                        BufferState.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable th) {
            // Any failure, including a checked encoding exception, is rethrown as is without
            // wrapping.
            throw sneakyThrow(th);
        }
    }

    public final String getName() {
        int next = stateCounter = (seedCounter + 33) % 128;
        String result = name;
        seedCounter = (next + 1) % 128;
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        int seed = seedCounter;
        int next = seed + 87;
        int state = next % 128;
        stateCounter = state;
        if (next % 2 != 0) {
            int trap = 86 / 0;
            if (this == o) {
                seed += 51;
                stateCounter = seed % 128;
                return true;
            }
        } else if (this == o) {
            seed += 51;
            stateCounter = seed % 128;
            return true;
        }

        if (o != null) {
            state += 5;
            seedCounter = state % 128;
            Class<?> type = o.getClass();
            // Requires exactly NamedOperand, matching the class test in BinaryOperator.equals.
            if (NamedOperand.class == type) {
                NamedOperand that = (NamedOperand) o;
                return name.equals(that.name);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns the name's hash, or 0 when the name is null, which keeps it consistent with
        // equals.
        String ownName = name;
        if (ownName != null) {
            stateCounter = (seedCounter + 93) % 128;
            int result = ownName.hashCode();
            stateCounter = (seedCounter + 21) % 128;
            return result;
        }
        int next = stateCounter + 65;
        seedCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return 0;
    }

    @Override
    public final String toString() {
        seedCounter = (stateCounter + 55) % 128;
        // Returns the normalized name, which is what the log message in evaluate shows for this
        // node.
        String name = getName();
        int next = stateCounter + 113;
        seedCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return name;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
