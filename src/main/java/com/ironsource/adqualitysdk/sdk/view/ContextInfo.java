/*
 * Holds four strings that describe a rule's execution context. The constructor sets them once and
 * nothing changes them afterwards. The getters return them exactly as given, null included,
 * because no argument is checked or copied.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * What a rule's execution context is about: its name, display name, placement and device id.
 */
public final class ContextInfo {
    private final String name;
    private final String displayName;
    private final String placement;
    private final String deviceId;

    public ContextInfo(String name, String displayName, String placement, String deviceId) {
        this.name = name;
        this.displayName = displayName;
        this.placement = placement;
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPlacement() {
        return placement;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
