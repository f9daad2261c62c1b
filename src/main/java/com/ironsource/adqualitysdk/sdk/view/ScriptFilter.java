/*
 * Keeps a copy of the field names and a depth, and exposes them two ways: getCondition as a test
 * for each value, and createMatcher as a RuleSet that RuleSetBuilder builds around a predicate.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.ArrayList;
import java.util.List;

/**
 * What a script looks for while walking an object: values held in fields of the given names
 * (any field when no name is given), at most depth levels down.
 */
public class ScriptFilter {
    private final List<String> names;
    private final int depth;

    ScriptFilter(List<String> names, int depth) {
        // A null list becomes empty, which the condition treats as accepting any field.
        this.names = names != null ? new ArrayList<>(names) : new ArrayList<String>();
        this.depth = depth;
    }

    /** The test each found value must pass. */
    public final Condition getCondition() {
        return new Condition() {
            @Override
            public boolean matches(FieldValue value, VariableScope scope, VariableScope context, List args) {
                // Accepts when no names were given. Otherwise the value's field must be non-null
                // and its name listed, so a value with no field is rejected. Scope, context and
                // args are ignored.
                return names.isEmpty() || value.getField() != null && names.contains(value.getField().getName());
            }
        };
    }

    /** The walk rule that reports the values predicate accepts. */
    public final RuleSet createMatcher(ValuePredicate predicate) {
        // Passes the same names and depth on, so the matcher and the condition filter by one list.
        return new RuleSet.RuleSetBuilder().buildWithPredicate(predicate, names, depth);
    }

    public interface Condition {
        boolean matches(FieldValue value, VariableScope scope, VariableScope context, List args);
    }

    /** The filter a script builds from a list of field names and a depth. */
    public static final class Binding extends ScriptFilter {
        public Binding(List names, int depth) {
            super(names, depth);
        }
    }
}
