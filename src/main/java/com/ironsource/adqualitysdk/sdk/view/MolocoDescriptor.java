/*
 * Pairs the network name moloco with its SDK class name, and on request builds a MolocoAdapter
 * carrying the descriptor's SDK name.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entry of moloco: its SDK is known by com.moloco.sdk.publisher.Moloco.
 */
final class MolocoDescriptor extends AdapterDescriptor {
    MolocoDescriptor() {
        super("moloco", "com.moloco.sdk.publisher.Moloco");
    }

    @Override
    public AdapterBase createAdapter() {
        return new MolocoAdapter(getSdkName());
    }
}
