/*
 * A statement that does nothing. One shared instance is built when the class loads, after cleanUp
 * has filled the key fields that decodeString reads. createResult ignores its scope and chain and
 * yields a Result holding null. toString builds its text by feeding values from platform calls
 * into decodeString, which keeps its loop state in the shared DecodeBuffer fields under that
 * class's lock. stateSeed is assigned only in the static initializer, and every parity test in
 * this class is computed from it.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;

/**
 * Singleton node whose createResult, when it returns, gives a Result holding null. Its text form
 * comes from decodeString.
 */
public final class EmptyStatement extends Node {

    /**
     * Built once in the static initializer and returned by getInstance.
     */
    private static EmptyStatement INSTANCE;
    private static int tempIndex;
    private static int stateSeed = 1;
    /**
     * Read only when keyBytes is null; cleanUp never assigns it.
     */
    private static short[] keyTable;
    /**
     * Signed entries that decodeString reads downward from pos and, in the length case, at keySeed
     * + baseCodeA.
     */
    private static byte[] keyBytes;
    /**
     * Added to baseCodeA to form table positions; int addition wraps on overflow rather than
     * failing.
     */
    private static int keySeed;
    /**
     * Base output length; decodeString adds tidBits to it.
     */
    private static int keyShift;
    /**
     * Base of the first output char; decodeString adds baseCodeB to it.
     */
    private static int keyOffset;

    static {
        // cleanUp runs before the instance is built, so the key fields are set before any call can
        // reach decodeString.
        cleanUp();
        INSTANCE = new EmptyStatement();
        // tempIndex still has its default 0 here, so stateSeed becomes 35, replacing the initial
        // 1. No other code assigns it afterwards.
        int b = (tempIndex + 35) % 128;
        stateSeed = b;
    }

    public static synchronized EmptyStatement getInstance() {
        // With stateSeed fixed at 35, a is 136, which is even, so INSTANCE is returned and
        // tempIndex becomes 8.
        int a = stateSeed + 101;
        int b = a % 128;
        tempIndex = b;
        if (a % 2 == 0) {
            return INSTANCE;
        }
        throw null;
    }

    public EmptyStatement() {
        // The node carries an empty name and -1 as its position rather than a place in parsed
        // text.
        super(SourcePosition.of("", -1));
    }

    @Override
    public final Result createResult(VariableScope context, Chain chain) {
        // A fresh Result on each call; neither context nor chain is read.
        Result result = new Result(null);
        // (35 + 115) % 128 is 22, which is even, so the Result is returned.
        int b = (stateSeed + 115) % 128;
        tempIndex = b;
        if (!(b % 2 != 0)) {
            return result;
        }
        throw null;
    }

    @Override
    public final String toString() {
        int i = (stateSeed + 71) % 128;
        tempIndex = i;
        // Each argument is derived from a platform call. The shifts by 22 and 16 drop the low bits
        // of the pid and the timeouts before they are combined.
        short a = (short) (android.os.Process.myPid() >> 22);
        int i1 = -1286082163 - TextUtils.getCapsMode("", 0, 0);
        int i2 = -1110025816 - (ViewConfiguration.getTapTimeout() >> 16);
        byte b = (byte) (-71 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        float length = PointF.length(0, 0);
        // The three-way comparison maps the float to -1, 0 or 1 before it is subtracted. intern
        // returns the canonical copy, so repeated calls share one String instance.
        String intern = decodeString(a, i1, i2, b, -84 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1))).intern();
        // With stateSeed at 35, i3 is 122, which is even, so the text is returned.
        int i3 = stateSeed + 87;
        tempIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return intern;
    }

    // Sets up the key material used by decodeString.
    public static void cleanUp() {
        // Each call overwrites these four fields with the same constants and leaves keyTable
        // unchanged.
        keySeed = 1286082163;
        keyShift = 83;
        keyOffset = 1110025926;
        keyBytes = new byte[]{-79, -71, 78, -66};
    }

    // Decodes an obfuscated string from the key tables.
    private static String decodeString(short pidBits, int baseCodeA, int baseCodeB, byte baseCodeC, int tidBits) {
        String out;
        // The shared DecodeBuffer fields hold the loop state, so the whole decode runs under that
        // lock. BlockStatement.decodeString takes the same lock.
        synchronized (DecodeBuffer.lock) {
            StringBuilder sb = new StringBuilder();
            // The output length is the stored shift plus tidBits. If that sum is exactly -1, the
            // length is read from the key table at keySeed + baseCodeA instead, and keyOffset
            // moves the read start by one.
            int keyShift = EmptyStatement.keyShift + tidBits;
            // These locals shadow the static keyShift and keyOffset, which is why the static
            // fields are reached through the class name below.
            int keyOffset = keyShift == -1 ? 1 : 0;
            if (keyOffset != 0) {
                // On the keyBytes path the byte cast keeps the length signed, in -128..127; the
                // keyTable path keeps a short instead.
                keyShift = EmptyStatement.keyBytes != null ? (byte) (EmptyStatement.keyShift + EmptyStatement.keyBytes[EmptyStatement.keySeed + baseCodeA]) : (short) (EmptyStatement.keyShift + EmptyStatement.keyTable[EmptyStatement.keySeed + baseCodeA]);
            }
            // A length of zero or less gives an empty string.
            if (keyShift > 0) {
                // Table entries are read backwards from pos. For example, a length of 3 takes the
                // first char from keyOffset + baseCodeB and the next two from pos and pos - 1.
                DecodeBuffer.pos = (keyShift + EmptyStatement.keySeed) - 2 + baseCodeA + keyOffset;
                DecodeBuffer.mask = baseCodeC;
                // The first char comes from the static keyOffset plus baseCodeB with no table
                // read, and the char cast wraps the sum to 16 bits.
                char current = (char) (EmptyStatement.keyOffset + baseCodeB);
                DecodeBuffer.current = current;
                DecodeBuffer.previous = current;
                sb.append(current);
                // index starts at 1 because the first char has already been appended.
                DecodeBuffer.index = 1;
                while (DecodeBuffer.index < keyShift) {
                    short current2;
                    // cleanUp sets keyBytes, so keyTable is read only while keyBytes is null.
                    if (EmptyStatement.keyBytes != null) {
                        // pos-- reads the entry and then steps back one. An index outside keyBytes
                        // throws ArrayIndexOutOfBoundsException, and leaving the synchronized
                        // block releases the lock.
                        current2 = (byte) (EmptyStatement.keyBytes[DecodeBuffer.pos--] + pidBits);
                    } else {
                        current2 = (short) (EmptyStatement.keyTable[DecodeBuffer.pos--] + pidBits);
                    }
                    char previous = DecodeBuffer.previous;
                    // Each char is the previous char plus the table entry offset by pidBits and
                    // XORed with the mask. The char cast wraps the sum to 16 bits.
                    DecodeBuffer.current = (char) (previous + (current2 ^ DecodeBuffer.mask));
                    sb.append(DecodeBuffer.current);
                    DecodeBuffer.previous = DecodeBuffer.current;
                    DecodeBuffer.index++;
                }
            }
            out = sb.toString();
        }
        return out;
    }
}
