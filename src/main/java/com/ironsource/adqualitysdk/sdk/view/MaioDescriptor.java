/*
 * Passes its two fixed strings to AdapterDescriptor and returns a new MaioAdapter named by
 * getSdkName.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entry of maio: its SDK is known by jp.maio.sdk.android.MaioAds.
 */
final class MaioDescriptor extends AdapterDescriptor {
    MaioDescriptor() {
        super("maio", "jp.maio.sdk.android.MaioAds");
    }

    @Override
    public AdapterBase createAdapter() {
        return new MaioAdapter(getSdkName());
    }
}
