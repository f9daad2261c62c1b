package com.ironsource.adqualitysdk.sdk.view;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * The SDK-wide settings everything reads: the log level, the debug switch, whether tracking is
 * on, and the controller once there is one.
 */
final class ListenerHolder {
    private static ListenerHolder instance;
    private volatile AdQualityController controller;
    private volatile ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private volatile boolean debugEnabled;
    private volatile boolean active = true;

    private ListenerHolder() {
    }

    static synchronized ListenerHolder getInstance() {
        if (instance == null) {
            instance = new ListenerHolder();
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
