/*
 * Lazy singleton, created on the first getInstance under the class lock. Its single FieldReader is
 * built with it and handed to every caller, so all callers share that reader.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Holds the SDK's shared reflection reader.
 */
final class SdkRegistry {
    private static SdkRegistry instance;
    private final FieldReader fieldReader = new FieldReader();

    private SdkRegistry() {
    }

    static synchronized SdkRegistry getInstance() {
        if (instance == null) {
            instance = new SdkRegistry();
        }
        return instance;
    }

    FieldReader getFieldReader() {
        return fieldReader;
    }
}
