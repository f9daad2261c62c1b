/*
 * Declares the single abstract hook, resolve, which every statement subclass implements against
 * two scopes.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * A statement that yields a value when it runs in a scope.
 */
public abstract class Function {
    public abstract Variant resolve(VariableScope scope, VariableScope context);
}
