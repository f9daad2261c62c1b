/*
 * Implements SdkProbe for another ad SDK with the same table-slice decode as the HyprMx probe.
 * Strings are copied from encodedChars, optionally rebuilt from flag bytes, rotated, reversed and
 * shifted, then interned. getSdkClassName picks the reverse flag from the parity of flowState +
 * 121, so the counter history changes which transform is applied. getSdkClass returns the imported
 * SDK class without decoding. decode takes Decoder.lock and uses Decoder.index, both shared with
 * the HyprMx probe, so the two classes' decodes are serialized against each other.
 */
package com.ironsource.adqualitysdk.sdk.view;

import com.tapjoy.Tapjoy;

public final class TapjoySdkProbe implements SdkProbe {
    @Override
    public final Class getSdkClass() {
        // flowCounter gets the new value, and i carries it into the flowState update.
        int i = flowCounter = (flowState + 81) % 128;
        Class<Tapjoy> cls = Tapjoy.class;
        flowState = (i + 83) % 128;
        return cls;
    }

    @Override
    public final String getSdkName() {
        flowState = (flowCounter + 79) % 128;
        String name = decode("", false, new int[]{}).intern();
        int i = flowCounter + 87;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return name;
    }

    @Override
    public final String getSdkClassName() {
        String str;
        int i = flowState + 121;
        flowCounter = i % 128;
        // The reverse flag follows counter parity: with flowState 1, i is 122, which is even, so
        // the non-reversing call runs.
        if (i % 2 != 0) {
            str = decode("", true, new int[]{});
        } else {
            str = decode("", false, new int[]{});
        }
        String intern = str.intern();
        // This update uses the flowCounter value just set above, not the one from before this
        // call.
        flowState = (flowCounter + 79) % 128;
        return intern;
    }

    @Override
    public final Request.KeyValuePair getConnectorRequest() {
        // The key is decoded with reversal and the value without, so the two go through different
        // passes.
        Request.KeyValuePair keyValuePair = new Request.KeyValuePair(decode("", true, new int[]{}).intern(), decode("", false, new int[]{}).intern());
        int i = flowCounter + 115;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return keyValuePair;
    }

    @Override
    public final AdapterBase createAdapter() {
        TapjoyAdapter adapter = new TapjoyAdapter(decode("", false, new int[]{}).intern());
        int i = flowCounter + 13;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i2 = 76 / 0;
        }
        return adapter;
    }

    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * Source table for decode; each call copies params[1] chars from offset params[0], which must
     * both fit inside it.
     */
    private static char[] encodedChars = {};

    // Decodes an obfuscated string from the encoded character table.
    private static String decode(String str, boolean reverse, int[] params) {
        try {
            // A null str skips the flag pass; otherwise each byte decides whether that position
            // gets an extra one added.
            byte[] bytes = (byte[]) (str != null ? str.getBytes("") : str);
            synchronized (Decoder.lock) {
                // The four params are offset, length, shift and rotation in that order; a shorter
                // array throws, and the exception is rethrown unchanged.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    char previous = 0;
                    Decoder.index = 0;
                    while (true) {
                        int pos = Decoder.index;
                        if (pos >= length) {
                            break;
                        }
                        // The new char is twice the table char plus the flag bit minus the
                        // previous result, so every position depends on all earlier ones. For
                        // example, 40 with flag 0 after 25 gives 80 - 25 = 55.
                        if (bytes[pos] == 1) {
                            decoded[pos] = (char) (((chars[pos] << 1) + 1) - previous);
                        } else {
                            decoded[pos] = (char) ((chars[pos] << 1) - previous);
                        }
                        previous = decoded[pos];
                        Decoder.index = pos + 1;
                    }
                    chars = decoded;
                }
                // This is a left rotation: length 4 and rotation 1 turn wxyz into xyzw. rotation
                // must be at most length, or split goes negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    Decoder.index = 0;
                    while (true) {
                        int pos = Decoder.index;
                        if (pos >= length) {
                            break;
                        }
                        // Position pos takes the char mirrored from the end, so index 0 receives
                        // the last char.
                        reversed[pos] = chars[(length - pos) - 1];
                        Decoder.index = pos + 1;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from each char, wrapping below zero to the top of the char
                // range.
                if (shift > 0) {
                    Decoder.index = 0;
                    while (true) {
                        int pos = Decoder.index;
                        if (pos >= length) {
                            break;
                        }
                        chars[pos] = (char) (chars[pos] - params[2]);
                        Decoder.index = pos + 1;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable th) {
            // sneakyThrow never returns normally; the throw keyword here only satisfies the
            // compiler's flow checks.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast, so checked throwables propagate as their own type.
        throw (T) thrown;
    }
}
