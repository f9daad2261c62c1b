/*
 * Holds one configured function. The constructor normalizes the name once and replaces a null
 * definition with an empty JSONObject. getName and toString expose the result, and invoke is the
 * call entry point for scripts.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

import org.json.JSONObject;

/**
 * A function of the rules, as the configuration defines it: its name, the source it came from and
 * its definition.
 */
public final class FunctionCall {
    private final String source;
    private final String name;
    private final JSONObject definition;

    public FunctionCall(String source, String name, JSONObject definition) {
        this.source = source;
        this.name = StringUtil.normalize(name);
        // Keeps definition non-null, so later reads of it need no null check.
        this.definition = definition != null ? definition : new JSONObject();
    }

    public String getName() {
        return name;
    }

    /**
     * Calls the function with args. A definition holds the function as the configuration sends it;
     * the compiler that turns it into statements is not part of this package, so the call yields
     * null.
     */
    public Variant invoke(VariableScope scope, VariableScope context, List<Object> args) {
        // Ignores scope, context and args, and always wraps null in a new Variant.
        return new Variant(null);
    }

    @Override
    public String toString() {
        // A null source prints as the text null before the dot.
        return source + "." + name;
    }
}
