/*
 * Passes its two fixed strings to AdapterDescriptor and returns a new VersionOnlyAdapter, named by
 * getSdkName, on each createAdapter call.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entry of liftoff: its SDK is known by com.vungle.ads.VungleAds.
 */
final class LiftoffDescriptor extends AdapterDescriptor {
    LiftoffDescriptor() {
        super("liftoff", "com.vungle.ads.VungleAds");
    }

    @Override
    public AdapterBase createAdapter() {
        return new VersionOnlyAdapter(getSdkName());
    }
}
