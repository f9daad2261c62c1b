/*
 * Shared length and index that ForLoop.decodeString uses while it holds lock for the whole decode.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Lock and working state of the string decoders that use it; it holds no key material.
 */
final class DecodeState2 {
    static final Object lock = new Object();
    static int index;
    static int length;

    private DecodeState2() {
    }
}
