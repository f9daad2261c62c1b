package com.ironsource.adqualitysdk.sdk.view;

/**
 * The adapter of Ogury (Presage): it offers the scripts what every adapter offers.
 */
final class PresageProbeResult extends AdapterBase {
    PresageProbeResult(String name) {
        super(name);
    }
}
