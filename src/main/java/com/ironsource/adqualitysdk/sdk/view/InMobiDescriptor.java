/*
 * Declares the registry entry for the inmobi SDK; createAdapter builds a VersionOnlyAdapter from
 * the name the constructor passes to the base.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entry of inmobi: its SDK is known by com.inmobi.sdk.InMobiSdk.
 */
final class InMobiDescriptor extends AdapterDescriptor {
    InMobiDescriptor() {
        super("inmobi", "com.inmobi.sdk.InMobiSdk");
    }

    @Override
    public AdapterBase createAdapter() {
        return new VersionOnlyAdapter(getSdkName());
    }
}
