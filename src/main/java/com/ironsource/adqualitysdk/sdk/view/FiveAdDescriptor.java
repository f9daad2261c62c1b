/*
 * Registers fivead together with the class name used to detect its SDK. Every createAdapter call
 * returns a new FiveAdAdapter named from getSdkName.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entry of fivead: its SDK is known by com.five_corp.ad.FiveAd.
 */
final class FiveAdDescriptor extends AdapterDescriptor {
    FiveAdDescriptor() {
        super("fivead", "com.five_corp.ad.FiveAd");
    }

    @Override
    public AdapterBase createAdapter() {
        return new FiveAdAdapter(getSdkName());
    }
}
