package com.ironsource.adqualitysdk.sdk.view;

/**
 * The adapter of SuperAwesome: it offers the scripts what every adapter offers.
 */
final class SuperAwesomeConfig extends AdapterBase {
    SuperAwesomeConfig(String name) {
        super(name);
    }
}
