/*
 * Pairs each ad kind with a fixed number, and fromInt maps a number back to its kind.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * The kind of a tracked ad, with the number it travels under.
 */
public enum ISAdQualityAdType {
    UNKNOWN(0),
    INTERSTITIAL(1),
    VIDEO(2),
    REWARDED_VIDEO(3),
    REWARDED(4);

    private final int value;

    ISAdQualityAdType(int value) {
        this.value = value;
    }

    /** The type with this number, or UNKNOWN. */
    public static ISAdQualityAdType fromInt(int value) {
        // Scans values() in order. Example: fromInt(3) gives REWARDED_VIDEO, while 0 and any
        // unlisted number, such as 9, give UNKNOWN.
        for (ISAdQualityAdType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
