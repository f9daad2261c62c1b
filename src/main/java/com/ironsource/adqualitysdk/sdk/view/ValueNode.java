/*
 * An expression node holding a constant: evaluate ignores both scopes and wraps the value in a new
 * Variant on each call, and toString prints "null" for null.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * A literal: it evaluates to the value it holds.
 */
public class ValueNode<T> extends Expression {
    private final T value;

    public ValueNode(T value, SourcePosition config) {
        super(config);
        this.value = value;
    }

    @Override
    public final Variant evaluate(VariableScope scope, VariableScope context) {
        return new Variant(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
