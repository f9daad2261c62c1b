/*
 * Compares two operand values, numerically when it can and through subclass hooks otherwise.
 * evaluate first parses both values' toString as BigDecimal and hands the sign of compareTo to
 * matchesCompareResult. If that throws, it calls compareStrings when both values are Strings, and
 * compareFallback in every other case.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.math.BigDecimal;

public abstract class ComparisonOperator extends BinaryExpression {
    public ComparisonOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    @Override
    public final Variant evaluate(VariableScope scope, VariableScope context) {
        Object left = getLeft().evaluate(scope, context).getValue();
        Object right = getRight().evaluate(scope, context).getValue();
        try {
            // The comparison is numeric, so "10" against "9.5" gives 1, unlike lexical order. A
            // null value (NullPointerException) or non-numeric text (NumberFormatException) lands
            // in the catch.
            return new Variant(matchesCompareResult(new BigDecimal(left.toString())
                    .compareTo(new BigDecimal(right.toString()))));
        } catch (Exception e) {
            // The fallback tests the raw values, not their text, so a number compared with a
            // non-numeric String goes to compareFallback.
            if (left instanceof String && right instanceof String) {
                return new Variant(compareStrings((String)left, (String)right));
            } else {
                return new Variant(compareFallback(left, right));
            }
        }
    }

    public abstract boolean compareStrings(String left, String right);
    public abstract boolean matchesCompareResult(int compareResult);
    public abstract boolean compareFallback(Object left, Object right);
}
