/*
 * Passes its two fixed strings to AdapterDescriptor and builds a new VersionOnlyAdapter on each
 * createAdapter call.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entry of ironsource: its SDK is known by com.ironsource.mediationsdk.IronSource.
 */
final class IronSourceDescriptor extends AdapterDescriptor {
    IronSourceDescriptor() {
        super("ironsource", "com.ironsource.mediationsdk.IronSource");
    }

    @Override
    public AdapterBase createAdapter() {
        // A fresh adapter each call, given the name that AdapterDescriptor returns from
        // getSdkName.
        return new VersionOnlyAdapter(getSdkName());
    }
}
