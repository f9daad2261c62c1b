package com.ironsource.adqualitysdk.sdk.view;

/**
 * The adapter of Tapjoy: it offers the scripts what every adapter offers.
 */
final class TapjoyProbeResult extends AdapterBase {
    TapjoyProbeResult(String name) {
        super(name);
    }
}
