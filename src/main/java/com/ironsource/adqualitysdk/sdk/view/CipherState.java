/*
 * Eleven static fields shared across threads; a decoder must hold lock from its first write to its
 * last read of them.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Lock and working state of the string decoders that use it; it holds no key material.
 */
final class CipherState {
    static final Object lock = new Object();
    static int count;
    static int counter;
    static char current;
    static int iteration;
    static byte mask;
    static byte mode;
    static int pos;
    static int position;
    static char previous;
    static char shift;
    static int state;

    private CipherState() {
    }
}
