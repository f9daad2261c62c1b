package com.ironsource.adqualitysdk.sdk.view;

/**
 * The adapter of Google Mobile Ads; LabelDefault serves an app that also has the mediation
 * adapter.
 */
class Label extends AdapterBase {
    Label(String name) {
        super(name);
    }

    /** The adapter for an app with the mediation adapter. */
    static final class LabelDefault extends Label {
        LabelDefault(String name) {
            super(name);
        }
    }
}
