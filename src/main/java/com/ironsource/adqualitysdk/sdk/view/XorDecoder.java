/*
 * Keeps a final lock and the static ints index and position, both zero until assigned. prepare
 * returns a clone of the array, or an empty array when it is null.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Lock and working state of the string decoders that use it; it holds no key material.
 */
final class XorDecoder {
    static final Object lock = new Object();
    static int index;
    static int position;

    /** Copies the encoded characters into a fresh working buffer. */
    static char[] prepare(long key, char[] encoded, int offset) {
        return encoded == null ? new char[0] : encoded.clone();
    }

    private XorDecoder() {
    }
}
