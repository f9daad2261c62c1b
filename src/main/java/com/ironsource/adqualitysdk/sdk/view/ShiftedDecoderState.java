/*
 * A static-only holder, never instantiated, of one shared lock object and three mutable static
 * counters.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Lock and working state of the string decoders that use it; it holds no key material.
 */
final class ShiftedDecoderState {
    static final Object lock = new Object();
    static int current;
    static int index;
    static int rotation;

    private ShiftedDecoderState() {
    }
}
