/*
 * Lazy singleton holding four volatile values that any thread reads without locking. The defaults
 * are INFO logging, debug off and active on, and getController returns null by default.
 */
package com.ironsource.adqualitysdk.sdk.view;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * The SDK-wide settings everything reads: the log level, the debug switch, whether tracking is
 * on, and the controller once there is one.
 */
final class SdkSettings {
    private static SdkSettings instance;
    /**
     * Volatile, so a controller stored by one thread is seen by readers on other threads.
     */
    private volatile AdQualityController controller;
    private volatile ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private volatile boolean debugEnabled;
    private volatile boolean active = true;

    private SdkSettings() {
    }

    static synchronized SdkSettings getInstance() {
        if (instance == null) {
            instance = new SdkSettings();
        }
        return instance;
    }

    AdQualityController getController() {
        return controller;
    }

    ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    boolean isDebugEnabled() {
        return debugEnabled;
    }

    boolean isActive() {
        return active;
    }
}
