/*
 * Has the same shape as PairDecoder but is a separate class, so its lock and static ints are
 * independent of PairDecoder's; it cannot be instantiated.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Lock and working state of the string decoders that use it; it holds no key material.
 */
final class PairDecoderState {
    static final Object lock = new Object();
    static int first;
    static int firstColumn;
    static int firstRow;
    static int index;
    static int second;
    static int secondColumn;
    static int secondRow;

    private PairDecoderState() {
    }
}
