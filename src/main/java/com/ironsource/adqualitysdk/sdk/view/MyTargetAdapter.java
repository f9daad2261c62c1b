/*
 * Adds nothing to AdapterBase; it only passes the name it is given upward.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The adapter of myTarget: it offers the scripts what every adapter offers.
 */
final class MyTargetAdapter extends AdapterBase {
    MyTargetAdapter(String name) {
        super(name);
    }
}
