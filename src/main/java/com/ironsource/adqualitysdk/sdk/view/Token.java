package com.ironsource.adqualitysdk.sdk.view;

/**
 * The adapter of Meta Audience Network: it offers the scripts what every adapter offers.
 */
final class Token extends AdapterBase {
    Token(String name) {
        super(name);
    }
}
