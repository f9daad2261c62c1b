package com.ironsource.adqualitysdk.sdk.view;

/**
 * The adapter of myTarget: it offers the scripts what every adapter offers.
 */
final class MyTargetProbeResult extends AdapterBase {
    MyTargetProbeResult(String name) {
        super(name);
    }
}
