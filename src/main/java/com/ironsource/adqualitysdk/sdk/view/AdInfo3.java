/*
 * An immutable wrapper around one int.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The numbered ad kind a SdkInfoCollector reports, carried as its number.
 */
final class AdInfo3 {
    private final int value;

    private AdInfo3(int value) {
        this.value = value;
    }

    static AdInfo3 fromValue(int value) {
        // Each call creates a new object, so compare two of them by getValue, not by ==.
        return new AdInfo3(value);
    }

    int getValue() {
        return value;
    }
}
