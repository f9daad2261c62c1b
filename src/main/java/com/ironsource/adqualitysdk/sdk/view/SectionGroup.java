/*
 * Copies its statement list and resolves each statement in order with the same scope and context.
 * It returns the last result, or the first escaped one.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.ArrayList;
import java.util.List;

/**
 * A block: its statements run in order in the scope it is given, until one returns.
 */
public final class SectionGroup extends Function {
    private final List<Function> statements;

    public SectionGroup(List<Function> statements) {
        this.statements = new ArrayList<>(statements);
    }

    @Override
    public Variant resolve(VariableScope scope, VariableScope context) {
        // An empty block returns a Variant holding null.
        Variant result = new Variant(null);
        for (Function statement : statements) {
            result = statement.resolve(scope, context);
            // Later statements are skipped and the escaped result is returned unchanged, so
            // enclosing code can still see the escape.
            if (result.isEscaped()) {
                break;
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two blocks are equal when their statements are equal and in the same order.
        return o instanceof SectionGroup && statements.equals(((SectionGroup) o).statements);
    }

    @Override
    public int hashCode() {
        return statements.hashCode();
    }
}
