/*
 * An adapter that adds nothing to AdapterBase; it only passes its name to the base constructor.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The adapter of SuperAwesome: it offers the scripts what every adapter offers.
 */
final class SuperAwesomeAdapter extends AdapterBase {
    SuperAwesomeAdapter(String name) {
        super(name);
    }
}
