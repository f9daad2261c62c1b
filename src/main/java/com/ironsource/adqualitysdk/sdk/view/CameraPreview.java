/*
 * Static working fields shared across threads, so a decoder must hold lock while it reads or
 * writes index, last, lastChar, slotCursor or tempValue.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Lock and working state of the string decoders that use it; it holds no key material.
 */
final class CameraPreview {
    static final Object lock = new Object();
    static int index;
    static int last;
    static int lastChar;
    static int slotCursor;
    static int tempValue;

    private CameraPreview() {
    }
}
