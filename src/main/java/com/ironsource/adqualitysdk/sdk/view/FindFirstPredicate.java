/*
 * Adapts a ScriptFilter's condition into a ValuePredicate for findFirst. Each candidate FieldValue
 * is judged by the condition using the two scopes and extra arguments captured when the predicate
 * was built.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

final class FindFirstPredicate implements ValuePredicate {
    private ScriptFilter filter;
    private VariableScope context;
    private VariableScope scope;
    private List args;

    public FindFirstPredicate(ScriptFilter scriptFilter, VariableScope context, VariableScope scope, List args) {
        this.filter = scriptFilter;
        this.context = context;
        this.scope = scope;
        this.args = args;
    }

    @Override
    public final boolean test(FieldValue fieldValue) {
        return this.filter.getCondition().matches(fieldValue, this.context, this.scope, this.args);
    }
}
