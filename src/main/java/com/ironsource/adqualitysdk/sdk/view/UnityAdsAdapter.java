/*
 * An adapter class left open for extension; its nested LegacyAdapter inherits everything and only
 * passes its name up.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The adapter of Unity Ads; LegacyAdapter serves the older SDK.
 */
class UnityAdsAdapter extends AdapterBase {
    UnityAdsAdapter(String name) {
        super(name);
    }

    /** The adapter for the older Unity Ads SDK. */
    static final class LegacyAdapter extends UnityAdsAdapter {
        LegacyAdapter(String name) {
            super(name);
        }
    }
}
