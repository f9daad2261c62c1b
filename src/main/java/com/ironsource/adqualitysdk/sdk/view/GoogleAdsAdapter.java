/*
 * Two adapter types over AdapterBase that differ only in their class. GoogleAdsSdkProbe picks
 * WithMediation when its mediation check succeeds and the plain type otherwise.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The adapter of Google Mobile Ads; WithMediation serves an app that also has the mediation
 * adapter.
 */
class GoogleAdsAdapter extends AdapterBase {
    GoogleAdsAdapter(String name) {
        super(name);
    }

    /** The adapter for an app with the mediation adapter. */
    static final class WithMediation extends GoogleAdsAdapter {
        WithMediation(String name) {
            super(name);
        }
    }
}
