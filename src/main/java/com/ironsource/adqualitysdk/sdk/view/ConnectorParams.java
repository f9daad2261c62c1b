package com.ironsource.adqualitysdk.sdk.view;

/**
 * What a connector is made from: the script it runs and the registry scope its rules start in.
 */
final class ConnectorParams {
    private final String script;
    private final Context2 registry;

    ConnectorParams(String script, Context2 registry) {
        this.script = script;
        this.registry = registry;
    }

    String getScript() {
        return script;
    }

    Context2 getRegistry() {
        return registry;
    }
}
