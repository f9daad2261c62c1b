/*
 * A holder, never instantiated, of a shared lock object and one static counter.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Lock and working state of the string decoders that use it; it holds no key material.
 */
final class BitStringDecoder {
    static final Object lock = new Object();
    static int index;

    private BitStringDecoder() {
    }
}
