package com.ironsource.adqualitysdk.sdk.view;

/**
 * The adapter of Chartboost: it offers the scripts what every adapter offers.
 */
final class Code extends AdapterBase {
    Code(String name) {
        super(name);
    }
}
