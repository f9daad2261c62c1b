/*
 * Declares two registry descriptors that share the SDK name "mintegral" but are each tied to a
 * different marker class. Either descriptor builds the same kind of adapter, a VersionOnlyAdapter
 * named after the descriptor's SDK name, so the adapter is the same whichever marker class is
 * present.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entries of mintegral: one per generation of its SDK, each known by its own class.
 */
final class MintegralDescriptors {
    /**
     * The private constructor keeps the holder from being instantiated, so only the nested
     * descriptors are used.
     */
    private MintegralDescriptors() {
    }

    /** The entry for the SDK that has com.mbridge.msdk.MBridgeSDK. */
    static final class PrimaryAdapter extends AdapterDescriptor {
        PrimaryAdapter() {
            super("mintegral", "com.mbridge.msdk.MBridgeSDK");
        }

        @Override
        public AdapterBase createAdapter() {
            return new VersionOnlyAdapter(getSdkName());
        }
    }

    /** The entry for the SDK that has com.mbridge.msdk.out.MBridgeSDKFactory. */
    static final class FallbackAdapter extends AdapterDescriptor {
        FallbackAdapter() {
            super("mintegral", "com.mbridge.msdk.out.MBridgeSDKFactory");
        }

        @Override
        public AdapterBase createAdapter() {
            return new VersionOnlyAdapter(getSdkName());
        }
    }
}
