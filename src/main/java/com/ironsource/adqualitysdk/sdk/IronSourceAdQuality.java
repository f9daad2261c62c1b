/*
 * A holder that cannot be instantiated; its only shown behavior returns the fixed version string.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * The ad-quality SDK's entry point; the package reads only its version.
 */
public final class IronSourceAdQuality {
    private static final String SDK_VERSION = "7.0.0";

    private IronSourceAdQuality() {
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }
}
