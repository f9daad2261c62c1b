/*
 * A descriptor pairing the name amazon with its probe class. createAdapter builds a new
 * AmazonSdkAdapter under that name on each call.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entry of amazon: its SDK is known by com.amazon.device.ads.AdRegistration.
 */
final class AmazonDescriptor extends AdapterDescriptor {
    AmazonDescriptor() {
        super("amazon", "com.amazon.device.ads.AdRegistration");
    }

    @Override
    public AdapterBase createAdapter() {
        return new AmazonSdkAdapter(getSdkName());
    }
}
