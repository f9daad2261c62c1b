/*
 * An adapter that adds nothing to AdapterBase; it only passes its name up.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The adapter of Chartboost: it offers the scripts what every adapter offers.
 */
final class ChartboostAdapter extends AdapterBase {
    ChartboostAdapter(String name) {
        super(name);
    }
}
