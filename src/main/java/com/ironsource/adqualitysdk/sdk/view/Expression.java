/*
 * Base of the expression tree. Each subclass implements evaluate with two scopes, variables and
 * execution context. The position given at construction is kept only to label messages through
 * describe.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * A node of a rule's expression tree. Evaluation reads variables from the scope and everything
 * else (tag, rules, fallback) from the execution context.
 */
public abstract class Expression {
    private final SourcePosition config;

    public Expression(SourcePosition config) {
        this.config = config;
    }

    public abstract Variant evaluate(VariableScope scope, VariableScope context);

    /** Where this expression stands in its source, for messages. */
    protected final String describe() {
        // The position's own string form follows the @, so messages read like "text @ position".
        return " @ " + config;
    }

    /** The arguments' texts separated by commas. */
    public static String joinArgs(Object[] args) {
        StringBuilder builder = new StringBuilder();
        // Each element goes through StringBuilder.append(Object), so a null element prints as
        // null. An empty array gives an empty string, and {1, "a"} gives "1, a".
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(args[i]);
        }
        return builder.toString();
    }
}
