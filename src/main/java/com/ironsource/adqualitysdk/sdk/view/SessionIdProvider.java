/*
 * Builds a per-instance fallback id and reads a stored id from the inherited prefs. The
 * constructor forms uniqueId from a decoded one-character prefix and a random UUID, then calls the
 * inherited init with the config. readStoredId looks up a decoded key in the JSON prefs and
 * returns uniqueId when that key is absent. Decoding runs through the same block routine as other
 * classes, sharing BlockCipher's static fields under its lock.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONObject;

public final class SessionIdProvider extends AdQualityManager$1 {
    /**
     * Static counters stepped modulo 128 without a lock; their parity chooses the branch in
     * readStoredId.
     */
    private static int opCounter;
    private static int opCounterAlt = 1;
    /**
     * Round keys for decodeString: entries 0 to 15 feed the rounds and entries 16 and 17 are XORed
     * in afterwards.
     */
    private static int[] keyTable = {2125458965, -1338530559, -65335908, 126346758, -771460370, -1009196353, -1707694103, -332318417, -1968766180, 1339698172, 358684119, 114151215, 1123289977, -1526317755, 1404915925, 1105065491, -621540975, 2048075035};
    /**
     * Random for each instance, so two providers built from the same config still get different
     * fallback ids.
     */
    private final String uniqueId;

    public SessionIdProvider(AdQualityConfig config) {
        // getTouchSlop() and getScrollBarSize() shifted right by 8 give 0 for any value below 256,
        // so each decode keeps one character. Every occurrence of the second character is removed
        // from the UUID text.
        this.uniqueId = decodeString(new int[]{2050435072, -722512956}, 1 - (ViewConfiguration.getTouchSlop() >> 8)).intern() + UUID.randomUUID().toString().replace(decodeString(new int[]{-1389077253, 90412384}, 1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), "");
        // uniqueId is a final field set before init(config), so it already holds its value while
        // init runs.
        init(config);
    }

    // Decodes an obfuscated string literal and keeps its first "length" characters.
    private static String decodeString(int[] input, int length) {
        // Locks BlockCipher.lock because position, left and right are shared static scratch fields
        // that another decode would overwrite.
        synchronized (BlockCipher.lock) {
            char[] cipherBlock = new char[4];
            // Two chars per input int; the requested length must not exceed this or the String
            // constructor throws.
            char[] result = new char[input.length << 1];
            int[] key = keyTable.clone();
            BlockCipher.position = 0;
            while (BlockCipher.position < input.length) {
                int currentWord = input[BlockCipher.position];
                cipherBlock[0] = (char) (currentWord >> 16);
                cipherBlock[1] = (char) currentWord;
                currentWord = input[BlockCipher.position + 1];
                cipherBlock[2] = (char) (currentWord >> 16);
                cipherBlock[3] = (char) currentWord;
                BlockCipher.left = (cipherBlock[0] << 16) + cipherBlock[1];
                BlockCipher.right = (cipherBlock[2] << 16) + cipherBlock[3];
                BlockCipher.expandKey(key);
                int round = 0;
                while (round < 16) {
                    currentWord = round + 1;
                    BlockCipher.left ^= key[round];
                    int mixed = BlockCipher.roundFunction(BlockCipher.left) ^ BlockCipher.right;
                    BlockCipher.right = BlockCipher.left;
                    BlockCipher.left = mixed;
                    round = currentWord;
                }
                BlockCipher.left ^= BlockCipher.right;
                BlockCipher.right = BlockCipher.left ^ BlockCipher.right;
                BlockCipher.left = BlockCipher.left ^ BlockCipher.right;
                BlockCipher.right ^= key[16];
                BlockCipher.left ^= key[17];
                cipherBlock[0] = (char) (BlockCipher.left >>> 16);
                cipherBlock[1] = (char) BlockCipher.left;
                cipherBlock[2] = (char) (BlockCipher.right >>> 16);
                cipherBlock[3] = (char) BlockCipher.right;
                BlockCipher.expandKey(key);
                result[BlockCipher.position << 1] = cipherBlock[0];
                result[(BlockCipher.position << 1) + 1] = cipherBlock[1];
                result[(BlockCipher.position << 1) + 2] = cipherBlock[2];
                result[(BlockCipher.position << 1) + 3] = cipherBlock[3];
                BlockCipher.position += 2;
            }
            // Only the first length chars are returned, dropping the rest of the decoded block.
            return new String(result, 0, length);
        }
    }

    // Returns the stored id from the prefs, falling back to the generated one.
    public final String readStoredId() {
        // Counter parity picks between two branches that differ only in how many key characters
        // are kept.
        int next = opCounter + 43;
        opCounterAlt = next % 128;
        JSONObject prefs;
        String key;
        if (next % 2 == 0) {
            prefs = this.getPrefs();
            long uptimeMillis = SystemClock.uptimeMillis();
            // For a positive uptime the sign is 1, so this branch keeps 2 << 1 = 4 characters of
            // the key.
            key = decodeString(new int[]{-2010254746, 905758422}, 2 << (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        } else {
            prefs = this.getPrefs();
            long uptimeMillis = SystemClock.uptimeMillis();
            // The same sign of 1 gives 1 + 2 = 3 characters here, so the two branches look up keys
            // of different lengths.
            key = decodeString(new int[]{-2010254746, 905758422}, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2);
        }
        // optString returns uniqueId when the key is absent, so the caller gets this instance's
        // random id as the fallback.
        return prefs.optString(key.intern(), this.uniqueId);
    }
}
