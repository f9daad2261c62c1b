/*
 * Many shared static ints for row, column and position bookkeeping during a decode. They carry
 * state only while a caller holds lock. Two decodes running without the lock would overwrite each
 * other's values, because every field is shared across all calls and threads.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Lock and working state of the string decoders that use it; it holds no key material.
 */
final class DecoderStateF {
    static final Object lock = new Object();
    static int c1;
    static int c2;
    static int charA;
    static int charB;
    static int co1;
    static int co2;
    static int col1;
    static int col2;
    static int colA;
    static int colB;
    static int cursor;
    static int first;
    static int firstColumn;
    static int firstRow;
    static int in1;
    static int in2;
    static int index;
    static int position;
    static int ro1;
    static int ro2;
    static int row1;
    static int row2;
    static int rowA;
    static int rowB;
    static int second;
    static int secondColumn;
    static int secondRow;

    private DecoderStateF() {
    }
}
