/*
 * Supplies the less-than test and its symbol to StrictComparisonOperator. matchesCompareResult
 * turns a compare result into the test's outcome, and getOperator builds the symbol by running
 * decode on a fixed two-character text and interning the result. decode keeps its cursor in
 * BlockDecoder's static fields, so it runs under BlockDecoder.lock. flowSeed and flowState are
 * static counters that both methods rewrite on every call.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.os.Process;

public final class LessThanOperator extends StrictComparisonOperator {
    private static int flowSeed = 1;
    /**
     * key0 to key3 feed every decode round and nothing assigns them after class load, so the same
     * input always decodes to the same output.
     */
    private static char key2 = '\ud0eb';
    private static char key0 = '\ub97a';
    private static char key3 = '\u8f80';
    private static int flowState = 0;
    private static char key1 = '\u87b0';

    public LessThanOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    /**
     * Holds only for a strictly negative argument; zero and positive values give false.
     */
    @Override
    public final boolean matchesCompareResult(int i) {
        int i2 = flowSeed;
        flowState = (i2 + 105) % 128;
        if (i < 0) {
            i2 += 47;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    // Decodes an obfuscated string two characters at a time in 16 rounds.
    private static String decode(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // BlockDecoder.index is static and shared, so without the lock two decodes would move each
        // other's cursor.
        synchronized (BlockDecoder.lock) {
            // The input must hold an even number of characters, since each step reads a pair at
            // index and index + 1.
            char[] decoded = new char[chars.length];
            // Reset on every call, so a decode never starts where the previous one stopped.
            BlockDecoder.index = 0;
            char[] block = new char[2];
            while (true) {
                int index = BlockDecoder.index;
                if (index >= chars.length) {
                    // length may be shorter than the input to drop trailing characters, but it
                    // must not exceed chars.length.
                    return new String(decoded, 0, length);
                }
                block[0] = chars[index];
                index++;
                block[1] = chars[index];
                // Each pair runs 16 rounds, with sum falling by 40503 per round; the char casts
                // keep every half within 16 bits.
                int sum = 58224;
                // After the 16th round, sum has dropped by 648048, to -589824. It stays an int;
                // only the expressions it feeds are cut to chars.
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    char newSecond = (char) (second - ((first + sum) ^ ((first << 4) + key0) ^ ((first >>> 5) + key1)));
                    block[1] = newSecond;
                    int mixed = (newSecond + sum) ^ ((newSecond << 4) + key2);
                    block[0] = (char) (first - (((newSecond >>> 5) + key3) ^ mixed));
                    sum -= 40503;
                }
                int position = BlockDecoder.index;
                // Each decoded pair goes back into the same two slots it was read from.
                decoded[position] = block[0];
                decoded[position + 1] = block[1];
                BlockDecoder.index = position + 2;
            }
        }
    }

    @Override
    public final String getOperator() {
        flowSeed = (flowState + 31) % 128;
        // intern makes every call return the same String instance for the symbol.
        String symbol = decode("\u827d\u276e", -Process.getGidForName("")).intern();
        int i = flowSeed + 119;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return symbol;
    }
}
