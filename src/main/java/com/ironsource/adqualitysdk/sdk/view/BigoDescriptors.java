/*
 * A holder for two bigo descriptors that differ only in the class they probe. Both share the name,
 * and so the connector request, and both build a VersionOnlyAdapter.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entries of bigo: one per generation of its SDK, each known by its own class.
 */
final class BigoDescriptors {
    private BigoDescriptors() {
    }

    /** The entry for the SDK that has sg.bigo.ads.BigoAdSdk. */
    static final class PrimaryAdapter extends AdapterDescriptor {
        PrimaryAdapter() {
            // Either descriptor matching gives the same adapter kind under the same name.
            super("bigo", "sg.bigo.ads.BigoAdSdk");
        }

        @Override
        public AdapterBase createAdapter() {
            return new VersionOnlyAdapter(getSdkName());
        }
    }

    /** The entry for the SDK that has sg.bigo.ads.api.AdConfig. */
    static final class FallbackAdapter extends AdapterDescriptor {
        FallbackAdapter() {
            super("bigo", "sg.bigo.ads.api.AdConfig");
        }

        @Override
        public AdapterBase createAdapter() {
            return new VersionOnlyAdapter(getSdkName());
        }
    }
}
