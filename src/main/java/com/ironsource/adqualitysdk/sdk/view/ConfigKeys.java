/*
 * JSON field names for ConfigFilter, kept as constants so parsing and writing agree.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The JSON field names of a ConfigFilter.
 */
final class ConfigKeys {
    static final String PACKAGES = "packages";
    static final String CAMPAIGN = "campaign";
    static final String IPS = "ips";
    static final String HOSTS = "hosts";
    static final String PATHS = "paths";
    static final String DOMAINS = "domains";
    static final String PRIMARY = "primary";
    static final String FALLBACK = "fallback";
    static final String CONFIG = "config";

    /**
     * Holds only constants, so it is never instantiated.
     */
    private ConfigKeys() {
    }
}
