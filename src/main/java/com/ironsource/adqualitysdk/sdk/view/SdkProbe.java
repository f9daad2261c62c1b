/*
 * Implementers supply a network's identity, its connector request and a new adapter.
 * getSdkClassName allows a presence check by name, while getSdkClass loads the class itself.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Describes one ad network to the registry: its name, the class of its SDK (by name and as a
 * class), the request that loads its connector, and the adapter that binds the connector to the
 * SDK.
 */
public interface SdkProbe {
    String getSdkName();

    /** The name of the class whose presence shows the network's SDK is in the app. */
    String getSdkClassName();

    Request.KeyValuePair getConnectorRequest();

    /** The SDK's class; loading it fails when the SDK is absent. */
    Class getSdkClass();

    AdapterBase createAdapter();
}
