/*
 * Registers fyber in the adapter registry. createAdapter builds a FyberAdapter named by the
 * descriptor's getSdkName.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entry of fyber: its SDK is known by com.fyber.Fyber.
 */
final class FyberDescriptor extends AdapterDescriptor {
    FyberDescriptor() {
        super("fyber", "com.fyber.Fyber");
    }

    @Override
    public AdapterBase createAdapter() {
        return new FyberAdapter(getSdkName());
    }
}
