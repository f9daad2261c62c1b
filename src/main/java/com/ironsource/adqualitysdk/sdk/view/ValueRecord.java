/*
 * Wraps an int; valueOf always allocates a new instance and there is no equals override, so two
 * records compare equal only by identity.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * A numbered record kind of a ConfigFilter, carried as its number.
 */
final class ValueRecord {
    private final int value;

    private ValueRecord(int value) {
        this.value = value;
    }

    static ValueRecord valueOf(int value) {
        return new ValueRecord(value);
    }

    int getValue() {
        return value;
    }
}
