/*
 * An adapter that only passes its name up to AdapterBase and adds no behaviour.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The adapter of Tapjoy: it offers the scripts what every adapter offers.
 */
final class TapjoyAdapter extends AdapterBase {
    TapjoyAdapter(String name) {
        super(name);
    }
}
