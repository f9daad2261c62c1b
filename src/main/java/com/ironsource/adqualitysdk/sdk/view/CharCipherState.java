/*
 * Static fields shared by every thread, so a decoder must hold lock while it uses current, index,
 * offset, rotation or shift.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Lock and working state of the string decoders that use it; it holds no key material.
 */
final class CharCipherState {
    static final Object lock = new Object();
    static int current;
    static int index;
    static int offset;
    static int rotation;
    static int shift;

    private CharCipherState() {
    }
}
