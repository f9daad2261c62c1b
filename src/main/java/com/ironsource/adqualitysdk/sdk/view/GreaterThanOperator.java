/*
 * A strict comparison that accepts only a positive compareResult. Its operator text comes from a
 * private char-pair decryption keyed by the four teaKey fields. That routine holds
 * DecryptState.lock while it moves the static cursor.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.drawable.Drawable;

public final class GreaterThanOperator extends StrictComparisonOperator {
    // Counters that only feed the opaque parity branches below.
    private static int seedCounter = 1;
    private static int stateCounter = 0;
    /**
     * The four 16-bit key words mixed into every decode round, with teaKey2 and teaKey3 updating
     * the second char and teaKey0 and teaKey1 updating the first.
     */
    private static char teaKey3 = '\u8d4d';
    private static char teaKey2 = '\uf714';
    private static char teaKey1 = '\u0eef';
    private static char teaKey0 = '\u10a4';

    public GreaterThanOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    @Override
    public final String getOperator() {
        stateCounter = (seedCounter + 83) % 128;
        final int i = 0;
        // resolveOpacity returns its argument when both arguments are equal, so this is 0 + 1 and
        // decode keeps one char.
        String k = decode("", Drawable.resolveOpacity(i,i) + 1).intern();
        int l = seedCounter + 121;
        stateCounter = l % 128;
        if (l % 2 != 0) {
            int trap = 61 / 0;
        }
        return k;
    }

    // Decodes an obfuscated string with 16 rounds of TEA decryption per char pair.
    private static String decode(String str, int length) {
        // Input is consumed two chars at a time, so an odd length would read past the end of
        // chars.
        char[] chars = str == null ? null : str.toCharArray();
        synchronized (DecryptState.lock) {
            char[] decipher = new char[chars.length];
            DecryptState.index = 0;
            char[] pair = new char[2];
            while (true) {
                int index = DecryptState.index;
                if (index >= chars.length) {
                    return new String(decipher, 0, length);
                }
                pair[0] = chars[index];
                index++;
                pair[1] = chars[index];
                // The round sum starts at 58224 and drops by 40503 each round. Results are cast to
                // char, so only the low 16 bits survive each update.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    char updated = (char) (second - (first + sum ^ (first << 4) + teaKey2 ^ (first >>> 5) + teaKey3));
                    pair[1] = updated;
                    int mixed = updated + sum ^ (updated << 4) + teaKey0;
                    pair[0] = (char) (first - ((updated >>> 5) + teaKey1 ^ mixed));
                    sum -= 40503;
                }
                int position = DecryptState.index;
                decipher[position] = pair[0];
                decipher[position + 1] = pair[1];
                DecryptState.index = position + 2;
            }
        }
    }

    @Override
    public final boolean matchesCompareResult(int compareResult) {
        // The test is strict: equal values give 0, which is rejected.
        if (compareResult > 0) {
            stateCounter = (seedCounter + 117) % 128;
            return true;
        } else {
            stateCounter = (seedCounter + 35) % 128;
            return false;
        }
    }
}
