/*
 * Adds nothing to AdapterBase; its constructor only hands the given name upward.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The adapter of Ogury (Presage): it offers the scripts what every adapter offers.
 */
final class PresageAdapter extends AdapterBase {
    PresageAdapter(String name) {
        super(name);
    }
}
