/*
 * Static fields shared by every thread; a decoder must hold lock while it uses index, key,
 * lastSlot, step or tempValue.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Lock and working state of the string decoders that use it; it holds no key material.
 */
final class CharDecodeState {
    static final Object lock = new Object();
    static int index;
    static int key;
    static int lastSlot;
    static int step;
    static int tempValue;

    private CharDecodeState() {
    }
}
