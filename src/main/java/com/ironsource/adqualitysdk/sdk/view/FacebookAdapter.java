/*
 * A named adapter that adds nothing to AdapterBase; the name is passed straight through.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The adapter of Meta Audience Network: it offers the scripts what every adapter offers.
 */
final class FacebookAdapter extends AdapterBase {
    FacebookAdapter(String name) {
        super(name);
    }
}
