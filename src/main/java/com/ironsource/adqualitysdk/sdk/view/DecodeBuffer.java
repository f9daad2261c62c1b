/*
 * Shared static working fields for EmptyStatement.decodeString. Every call reuses them, so a
 * caller must hold lock for the whole decode.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Lock and working state of the string decoders that use it; it holds no key material.
 */
final class DecodeBuffer {
    static final Object lock = new Object();
    static int count;
    static char current;
    static int index;
    static byte key;
    static byte mask;
    static int pos;
    static int position;
    static char previous;

    private DecodeBuffer() {
    }
}
