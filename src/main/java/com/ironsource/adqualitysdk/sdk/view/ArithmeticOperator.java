package com.ironsource.adqualitysdk.sdk.view;

/**
 * An arithmetic operator: both operands are evaluated, taken as numbers and combined by
 * calculate.
 */
public abstract class ArithmeticOperator extends BinaryOperator {
    public ArithmeticOperator(Expression left, Expression right, Config config) {
        super(left, right, config);
    }

    public abstract String getSymbol();

    public abstract Number calculate(Number left, Number right);

    @Override
    public final Variant evaluate(Context2 scope, Context2 context) {
        Number left = getLeft().evaluate(scope, context).asNumber();
        Number right = getRight().evaluate(scope, context).asNumber();
        return new Variant(calculate(left, right));
    }
}
