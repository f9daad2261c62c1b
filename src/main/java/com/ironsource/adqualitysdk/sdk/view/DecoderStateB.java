/*
 * Shared static counters and chars for a decode loop. Their values are only meaningful while the
 * caller holds lock, because every call overwrites them.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Lock and working state of the string decoders that use it; it holds no key material.
 */
final class DecoderStateB {
    static final Object lock = new Object();
    static int current;
    static int cursor;
    static int index;
    static char last;
    static int lastChar;
    static int value;

    private DecoderStateB() {
    }
}
