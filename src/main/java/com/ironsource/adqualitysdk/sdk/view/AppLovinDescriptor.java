/*
 * A descriptor pairing applovin with its probe class; createAdapter returns a new
 * VersionOnlyAdapter on each call.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entry of applovin: its SDK is known by com.applovin.sdk.AppLovinSdk.
 */
final class AppLovinDescriptor extends AdapterDescriptor {
    AppLovinDescriptor() {
        super("applovin", "com.applovin.sdk.AppLovinSdk");
    }

    @Override
    public AdapterBase createAdapter() {
        return new VersionOnlyAdapter(getSdkName());
    }
}
