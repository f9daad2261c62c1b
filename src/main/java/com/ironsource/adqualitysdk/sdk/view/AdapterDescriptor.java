/*
 * A base SdkProbe that stores a network name and the class name whose presence marks its SDK,
 * leaving createAdapter to subclasses.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry's description of a network: its name, the class that shows its SDK, and the
 * connector request; subclasses give the adapter.
 */
abstract class AdapterDescriptor implements SdkProbe {
    private final String name;
    private final String sdkClassName;

    AdapterDescriptor(String name, String sdkClassName) {
        this.name = name;
        this.sdkClassName = sdkClassName;
    }

    @Override
    public final String getSdkName() {
        return name;
    }

    @Override
    public final String getSdkClassName() {
        return sdkClassName;
    }

    @Override
    public final Request.KeyValuePair getConnectorRequest() {
        // Built fresh on each call from the key connectors and the network name, so descriptors
        // sharing a name produce the same key and value.
        return new Request.KeyValuePair("connectors", name);
    }

    @Override
    public final Class getSdkClass() {
        try {
            // Class.forName also initializes the class. A missing class becomes
            // NoClassDefFoundError, which is an Error, so callers must catch Error rather than
            // ClassNotFoundException.
            return Class.forName(sdkClassName);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(sdkClassName);
        }
    }
}
