/*
 * Two static volatile flags that any thread can read without locking, with defaults of probing
 * true and available false; the class has no instances.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * How the registry probes for the networks' SDKs: through the linked classes (probing) or by class
 * name, and whether every mediation adapter counts as present.
 */
final class ProbeSettings {
    private static volatile boolean probing = true;
    private static volatile boolean available;

    private ProbeSettings() {
    }

    static boolean isProbing() {
        return probing;
    }

    static boolean isAvailable() {
        return available;
    }
}
