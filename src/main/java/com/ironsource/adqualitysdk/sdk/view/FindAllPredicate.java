package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

final class FindAllPredicate implements ValuePredicate {
    private ScriptFilter filter;
    private VariableScope scope;
    private VariableScope context;
    private List args;

    public FindAllPredicate(ScriptFilter scriptFilter, VariableScope scope, VariableScope context, List args) {
        this.filter = scriptFilter;
        this.scope = scope;
        this.context = context;
        this.args = args;
    }

    @Override
    public final boolean test(FieldValue fieldValue) {
        return this.filter.getCondition().matches(fieldValue, this.scope, this.context, this.args);
    }
}
