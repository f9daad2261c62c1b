package com.ironsource.adqualitysdk.sdk.view;

/**
 * Holds the SDK's shared reflection reader.
 */
final class SdkRegistry {
    private static SdkRegistry instance;
    private final ConfigReader configReader = new ConfigReader();

    private SdkRegistry() {
    }

    static synchronized SdkRegistry getInstance() {
        if (instance == null) {
            instance = new SdkRegistry();
        }
        return instance;
    }

    ConfigReader getConfigReader() {
        return configReader;
    }
}
