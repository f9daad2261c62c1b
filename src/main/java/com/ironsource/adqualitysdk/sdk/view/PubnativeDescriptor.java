/*
 * Pairs pubnative with its SDK class name. On request it builds a generic VersionOnlyAdapter named
 * by getSdkName, not a network-specific one.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entry of pubnative: its SDK is known by net.pubnative.lite.sdk.HyBid.
 */
final class PubnativeDescriptor extends AdapterDescriptor {
    PubnativeDescriptor() {
        super("pubnative", "net.pubnative.lite.sdk.HyBid");
    }

    @Override
    public AdapterBase createAdapter() {
        return new VersionOnlyAdapter(getSdkName());
    }
}
