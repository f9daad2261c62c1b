package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entry of amazon: its SDK is known by com.amazon.device.ads.AdRegistration.
 */
final class AdapterFt extends AdapterDescriptor {
    AdapterFt() {
        super("amazon", "com.amazon.device.ads.AdRegistration");
    }

    @Override
    public AdapterBase getProbeResult() {
        return new AmazonSdkAdapter(getSdkName());
    }
}
