/*
 * A binary expression node whose evaluate reduces both operands to numbers and wraps the result of
 * calculate in a Variant.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * An arithmetic operator: both operands are evaluated, taken as numbers and combined by
 * calculate.
 */
public abstract class ArithmeticOperator extends BinaryOperator {
    public ArithmeticOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    public abstract String getSymbol();

    public abstract Number calculate(Number left, Number right);

    @Override
    public final Variant evaluate(VariableScope scope, VariableScope context) {
        // Left is evaluated before right, and both always are, so side effects in the operands
        // happen in that order with no short-circuit.
        Number left = getLeft().evaluate(scope, context).asNumber();
        Number right = getRight().evaluate(scope, context).asNumber();
        return new Variant(calculate(left, right));
    }
}
