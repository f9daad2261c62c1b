package com.ironsource.adqualitysdk.sdk.view;

public final class DivideOperator extends ArithmeticOperator {
    private static int flowState = 0;
    private static int flowSeed = 1;
    private static char[] symbolData = {'\u0017'};

    public DivideOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    // Decodes an obfuscated string from symbolData; params holds start, length, subtraction and rotation.
    private static String decode(String bits, boolean reverse, int[] params) {
        try {
            byte[] bitBytes = bits != null ? bits.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (BitStringDecoder.lock) {
                int start = params[0];
                int length = params[1];
                int subtract = params[2];
                int rotation = params[3];
                char[] table = symbolData;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bitBytes != null) {
                    char[] decoded = new char[length];
                    BitStringDecoder.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = BitStringDecoder.index;
                        if (index >= length) {
                            break;
                        }
                        if (bitBytes[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        index++;
                        BitStringDecoder.index = index;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitStringDecoder.index = 0;
                    while (true) {
                        int index = BitStringDecoder.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        BitStringDecoder.index = index;
                    }
                    chars = reversed;
                }
                if (subtract > 0) {
                    BitStringDecoder.index = 0;
                    while (true) {
                        int index = BitStringDecoder.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        BitStringDecoder.index = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getSymbol() {
        flowState = (flowSeed + 57) % 128;
        String symbol = decode("\u0001", true, new int[]{0, 1, 0, 0}).intern();
        flowState = (flowSeed + 61) % 128;
        return symbol;
    }

    @Override
    public final Number calculate(Number number, Number number2) {
        int i = flowState + 31;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            boolean z = number instanceof Double;
            throw null;
        } else if (!(number instanceof Double) && !(number2 instanceof Double)) {
            if (!(number instanceof Long) && !(number2 instanceof Long)) {
                return Integer.valueOf(number.intValue() / number2.intValue());
            }
            return Long.valueOf(number.longValue() / number2.longValue());
        } else {
            Double valueOf = Double.valueOf(number.doubleValue() / number2.doubleValue());
            flowState = (flowSeed + 97) % 128;
            return valueOf;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
