/*
 * An abstract base that each concrete statement kind implements through createResult, given a
 * scope and a chain.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * A statement of a rule: it runs in a scope and leaves a Result.
 */
public abstract class Statement {
    public abstract Result createResult(VariableScope scope, Chain chain);
}
