/*
 * Describes one ad network to the adapter registry by a name and the class whose presence marks
 * its SDK; createAdapter builds a VersionOnlyAdapter from getSdkName().
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entry of smaato: its SDK is known by com.smaato.sdk.core.SmaatoSdk.
 */
final class SmaatoDescriptor extends AdapterDescriptor {
    SmaatoDescriptor() {
        super("smaato", "com.smaato.sdk.core.SmaatoSdk");
    }

    @Override
    public AdapterBase createAdapter() {
        return new VersionOnlyAdapter(getSdkName());
    }
}
