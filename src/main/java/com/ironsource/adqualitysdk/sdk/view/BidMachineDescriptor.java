/*
 * A descriptor pairing bidmachine with its probe class; createAdapter returns a new
 * VersionOnlyAdapter on each call.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entry of bidmachine: its SDK is known by io.bidmachine.BidMachine.
 */
final class BidMachineDescriptor extends AdapterDescriptor {
    BidMachineDescriptor() {
        super("bidmachine", "io.bidmachine.BidMachine");
    }

    @Override
    public AdapterBase createAdapter() {
        return new VersionOnlyAdapter(getSdkName());
    }
}
