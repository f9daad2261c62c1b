/*
 * Bundles a connector's script text and starting registry scope so that Connector can be built
 * from one argument.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * What a connector is made from: the script it runs and the registry scope its rules start in.
 */
final class ConnectorParams {
    private final String script;
    private final VariableScope registry;

    /**
     * Stores both as given, with no copy and no check.
     */
    ConnectorParams(String script, VariableScope registry) {
        this.script = script;
        this.registry = registry;
    }

    String getScript() {
        return script;
    }

    VariableScope getRegistry() {
        return registry;
    }
}
