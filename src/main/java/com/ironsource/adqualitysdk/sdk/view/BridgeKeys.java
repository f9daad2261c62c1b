/*
 * Holds the JSON field names used by bridge objects and ad events as constants, so every reader
 * and writer spells each key the same way.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The JSON field names of the bridge objects and of the ad events.
 */
final class BridgeKeys {
    static final String ID = "id";
    static final String TYPE = "type";
    static final String NAME = "name";
    static final String URL = "url";
    static final String SCORE = "score";
    static final String ENABLED = "enabled";
    static final String DATA = "data";
    static final String EXTRA = "extra";
    static final String FORMAT = "format";
    static final String AD_INFO = "adInfo";
    static final String SESSION_ID = "sessionId";
    static final String USER_ID = "userId";
    static final String TAGS = "tags";
    static final String PAYLOAD = "payload";

    /**
     * Private: the class holds only constants and is never instantiated.
     */
    private BridgeKeys() {
    }
}
