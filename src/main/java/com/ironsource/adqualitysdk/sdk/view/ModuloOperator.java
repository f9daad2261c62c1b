/*
 * Implements the remainder operator's arithmetic. calculate chooses Double if either number is a
 * Double, else Long if either is a Long, else Integer, then applies Java's % in that type.
 * getSymbol returns the operator text built by the XOR-based decode, which runs under the shared
 * XorDecoder lock.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.os.Process;

public final class ModuloOperator extends ArithmeticOperator {

    private static int flowState = 0;

    private static int flowSeed = 1;
    private static long decodeKey = -947494485219374708L;

    public ModuloOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    // Decodes an obfuscated string with the XOR scheme keyed by decodeKey.
    private static String decode(String encoded, int offset) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (XorDecoder.lock) {
            char[] decoded = XorDecoder.prepare(decodeKey, chars, offset);
            XorDecoder.index = 4;
            while (true) {
                int index = XorDecoder.index;
                if (index >= decoded.length) {
                    // Only the characters after the first four are returned; those four slots
                    // serve as the rotating key for the XOR below.
                    return new String(decoded, 4, decoded.length - 4);
                }
                int position = XorDecoder.position = index - 4;
                // Each character is XORed with one of the four leading slots, chosen by index
                // modulo 4, and with its zero-based position times decodeKey, truncated to a char.
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ position * decodeKey);
                index++;
                XorDecoder.index = index;
            }
        }
    }

    @Override
    public final String getSymbol() {
        int i = flowSeed + 105;
        flowState = i % 128;
        return decode("\ufb1a\u905a\ufb3f\u67e3\u2e97",
                i % 2 != 0 ? Process.myPid() + 119 : Process.myPid() >> 22).intern();
    }

    @Override
    public final Number calculate(Number number, Number number2) {
        int i = 0;
        // Java's remainder keeps the dividend's sign, so Integer -7 % 3 gives -1. An integral zero
        // divisor throws ArithmeticException, while a Double zero divisor gives NaN.
        if (!(number instanceof Double) && !(number2 instanceof Double)) {
            if (!(number instanceof Long)) {
                flowState = (flowSeed + 105) % 128;
                if (!(number2 instanceof Long)) {
                    return Integer.valueOf(number.intValue() % number2.intValue());
                }
            }
            Long valueOf = Long.valueOf(number.longValue() % number2.longValue());
            int i2 = flowSeed + 87;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                i = 12 / 0;
            }
            return valueOf;
        }
        return Double.valueOf(number.doubleValue() % number2.doubleValue());
    }
}
