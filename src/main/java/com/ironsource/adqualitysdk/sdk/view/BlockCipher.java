/*
 * A holder, never instantiated, of a lock, static counters and two static helpers.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Lock and working state of the string decoders that use it; it holds no key material.
 */
final class BlockCipher {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;
    static int position;

    /** Turns the round keys end for end, switching the cipher between directions. */
    static void expandKey(int[] keys) {
        // Works in place: {1,2,3,4} becomes {4,3,2,1}. An odd length keeps its middle element, and
        // an empty or one-element array is left as is.
        for (int i = 0, j = keys.length - 1; i < j; i++, j--) {
            int swap = keys[i];
            keys[i] = keys[j];
            keys[j] = swap;
        }
    }

    /** The round function; without substitution tables it passes the half-block through. */
    static int roundFunction(int half) {
        return half;
    }

    private BlockCipher() {
    }
}
