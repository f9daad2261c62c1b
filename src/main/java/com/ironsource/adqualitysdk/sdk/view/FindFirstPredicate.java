package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

final class FindFirstPredicate implements ValuePredicate {
    private ScriptFilter filter;
    private VariableScope context;
    private VariableScope scope;
    private List args;

    public FindFirstPredicate(ScriptFilter scriptFilter, VariableScope variableScope, VariableScope context2, List list) {
        this.filter = scriptFilter;
        this.context = variableScope;
        this.scope = context2;
        this.args = list;
    }

    @Override
    public final boolean test(FieldValue fieldValue) {
        return this.filter.getCondition().matches(fieldValue, this.context, this.scope, this.args);
    }
}
