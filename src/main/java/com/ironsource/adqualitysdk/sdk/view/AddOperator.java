/*
 * Evaluates the plus operator of the expression tree. Both operands are always evaluated, left
 * then right, and the two resulting Variant values are either joined as text or added as numbers.
 * Text wins when either value is a String; otherwise the sum takes the widest operand type, with
 * Double over Long over Integer. getOperator builds the operator's display text through the
 * private table-driven decode method, which shares static cursor fields with other decoders and so
 * runs under TableDecoder.lock.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.os.Process;

public final class AddOperator extends BinaryExpression {
    private static int flowSeed = 1;
    /**
     * The two flags pick which argument decode reads: the byte string when useByteInput is set,
     * otherwise the char string when useCharInput is set, otherwise the int array. With both set,
     * only the byte form is used.
     */
    private static boolean useCharInput = true;
    private static char[] alphabet = {'O'};
    private static int flowState = 0;
    private static boolean useByteInput = true;
    private static int alphabetShift = 36;

    public AddOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    // Decodes an obfuscated string by reverse lookup in the alphabet table.
    private static String decode(int offset, String charInput, int[] codeInput, String byteInput) {
        try {
            // ISO-8859-1 maps each char below 256 to exactly one byte, so the byte count matches
            // the char count of the input.
            byte[] bytes = byteInput != null ? byteInput.getBytes("ISO-8859-1") : null;
            char[] chars = charInput != null ? charInput.toCharArray() : null;
            // The lock is required because the loop cursor and length live in static TableDecoder
            // fields shared with other decoders; without it two threads would overwrite each
            // other's position.
            synchronized (TableDecoder.lock) {
                char[] table = alphabet;
                int shift = alphabetShift;
                if (useByteInput) {
                    char[] decoded = new char[TableDecoder.length = bytes.length];
                    TableDecoder.index = 0;
                    while (TableDecoder.index < TableDecoder.length) {
                        int index = TableDecoder.index;
                        int last = TableDecoder.length - 1;
                        int current = TableDecoder.index;
                        // Output is produced back to front: output slot i reads input element
                        // length-1-i, adds the offset to it to index the table, and subtracts
                        // alphabetShift from the table entry. The char and int modes below
                        // subtract the offset instead.
                        decoded[index] = (char) (table[bytes[last - current] + offset] - shift);
                        TableDecoder.index = current + 1;
                    }
                    return new String(decoded);
                }
                if (useCharInput) {
                    char[] decoded = new char[TableDecoder.length = chars.length];
                    TableDecoder.index = 0;
                    while (TableDecoder.index < TableDecoder.length) {
                        int index = TableDecoder.index;
                        int last = TableDecoder.length - 1;
                        int current = TableDecoder.index;
                        decoded[index] = (char) (table[chars[last - current] - offset] - shift);
                        TableDecoder.index = current + 1;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[TableDecoder.length = codeInput.length];
                TableDecoder.index = 0;
                while (TableDecoder.index < TableDecoder.length) {
                    int index = TableDecoder.index;
                    int last = TableDecoder.length - 1;
                    int current = TableDecoder.index;
                    decoded[index] = (char) (table[codeInput[last - current] - offset] - shift);
                    TableDecoder.index = current + 1;
                }
                return new String(decoded);
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the caught Throwable unchanged, so checked exceptions such as
            // the encoding one escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Variant evaluate(VariableScope variableScope, VariableScope context2) {
        Variant left = getLeft().evaluate(variableScope, context2);
        Variant right = getRight().evaluate(variableScope, context2);
        // Concatenation uses StringBuilder.append(Object), so a non-string side is rendered by its
        // toString and a null value becomes "null". For example, 1 + "a" yields "1a".
        if ((left.getValue() instanceof String) || (right.getValue() instanceof String)) {
            String concatenated = new StringBuilder().append(left.getValue()).append(right.getValue()).toString();
            Variant variant = new Variant(concatenated);
            int i = flowSeed + 53;
            flowState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return variant;
        }
        Number leftNumber = left.asNumber();
        Number rightNumber = right.asNumber();
        // Integer addition is used only when neither number is a Long or a Double. For example, 2
        // + 3L promotes to Long 5. Int sums wrap on overflow, so Integer.MAX_VALUE + 1 yields
        // Integer.MIN_VALUE.
        if (!(leftNumber instanceof Double) && !(rightNumber instanceof Double)) {
            if (!(leftNumber instanceof Long)) {
                int i2 = flowSeed + 41;
                flowState = i2 % 128;
                boolean rightIsLong;
                if (i2 % 2 != 0) {
                    rightIsLong = rightNumber instanceof Long;
                    int i3 = 10 / 0;
                } else {
                    rightIsLong = rightNumber instanceof Long;
                }
                if (!rightIsLong) {
                    Variant variant2 = new Variant(Integer.valueOf(leftNumber.intValue() + rightNumber.intValue()));
                    flowState = (flowSeed + 93) % 128;
                    return variant2;
                }
            }
            return new Variant(Long.valueOf(leftNumber.longValue() + rightNumber.longValue()));
        }
        return new Variant(Double.valueOf(leftNumber.doubleValue() + rightNumber.doubleValue()));
    }

    @Override
    public final String getOperator() {
        flowState = (flowSeed + 61) % 128;
        // The table offset is computed from the current thread id, and intern returns the
        // canonical shared String instance.
        String symbol = decode(127 - (Process.myTid() >> 22), null, null, "\u0081").intern();
        int i = flowSeed + 23;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return symbol;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
