/*
 * Two descriptors share the SDK name vungle and differ only in the marker class that identifies
 * the installed SDK. Both create a VersionOnlyAdapter named by getSdkName, so either generation is
 * reported by its version alone.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entries of vungle: one per generation of its SDK, each known by its own class.
 */
final class VungleDescriptors {
    private VungleDescriptors() {
    }

    /** The entry for the SDK that has com.vungle.warren.Vungle. */
    static final class LegacyAdapter extends AdapterDescriptor {
        LegacyAdapter() {
            super("vungle", "com.vungle.warren.Vungle");
        }

        @Override
        public AdapterBase createAdapter() {
            // Each call builds a new adapter rather than reusing one.
            return new VersionOnlyAdapter(getSdkName());
        }
    }

    /** The entry for the SDK that has com.vungle.ads.VungleAds. */
    static final class ModernAdapter extends AdapterDescriptor {
        ModernAdapter() {
            super("vungle", "com.vungle.ads.VungleAds");
        }

        @Override
        public AdapterBase createAdapter() {
            // Same adapter as the legacy entry, so the two generations behave alike once found.
            return new VersionOnlyAdapter(getSdkName());
        }
    }
}
