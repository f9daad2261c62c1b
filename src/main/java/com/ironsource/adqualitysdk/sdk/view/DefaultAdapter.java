/*
 * Describes the SDK itself to the registry. The name and connector value are the same string, and
 * the class is IronSourceAdQuality. Because createAdapter returns null, any code that handles
 * registry entries must allow an entry without an adapter.
 */
package com.ironsource.adqualitysdk.sdk.view;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

/**
 * The registry entry the SDK loads first: its own connector, which serves no ad network.
 */
final class DefaultAdapter implements SdkProbe {
    @Override
    public String getSdkName() {
        return "adquality";
    }

    @Override
    public String getSdkClassName() {
        return IronSourceAdQuality.class.getName();
    }

    @Override
    public Request.KeyValuePair getConnectorRequest() {
        // The value comes from getSdkName, so renaming the SDK also changes the connector value.
        return new Request.KeyValuePair("connectors", getSdkName());
    }

    @Override
    public Class getSdkClass() {
        return IronSourceAdQuality.class;
    }

    /** No adapter: the SDK's own connector binds to no network SDK. */
    @Override
    public AdapterBase createAdapter() {
        return null;
    }
}
