/*
 * String constants only, each the literal text of one JSON field name, shared so that every reader
 * and writer spells it the same way.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The JSON field names the controller, the JSON helpers and the web view bridge share.
 */
final class JsonKeys {
    static final String NAME = "name";
    static final String VALUE = "value";
    static final String REMOVABLE_KEY = "removable";
    static final String attachedKey = "attached";
    static final String eventKey = "event";
    static final String messageKey = "message";
    static final String payloadKey = "payload";
    static final String removeKey = "remove";
    static final String reportFlagKey = "report";
    static final String typeKey = "type";
    /**
     * Unlike its neighbours, this is a value, meant for the typeKey field.
     */
    static final String typeValue = "bridge";
    static final String urlKey = "url";
    static final String wrapperKey = "wrapper";

    private JsonKeys() {
    }
}
