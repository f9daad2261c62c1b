package com.ironsource.adqualitysdk.sdk.view;

/**
 * The adapter of Unity Ads; UnityNameFallback serves the older SDK.
 */
class UnityNameHolder extends AdapterBase {
    UnityNameHolder(String name) {
        super(name);
    }

    /** The adapter for the older Unity Ads SDK. */
    static final class UnityNameFallback extends UnityNameHolder {
        UnityNameFallback(String name) {
            super(name);
        }
    }
}
