/*
 * Registers fyberdt under the Inneractive ad manager class. createAdapter returns an
 * InneractiveAdapter, not a FyberAdapter, named from the descriptor's getSdkName.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entry of fyberdt: its SDK is known by com.fyber.inneractive.sdk.external.InneractiveAdManager.
 */
final class FyberDtDescriptor extends AdapterDescriptor {
    FyberDtDescriptor() {
        super("fyberdt", "com.fyber.inneractive.sdk.external.InneractiveAdManager");
    }

    @Override
    public AdapterBase createAdapter() {
        return new InneractiveAdapter(getSdkName());
    }
}
