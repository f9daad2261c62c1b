/*
 * Accepts a field value only when the value it currently holds is a String.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class StringValueFilter implements ValuePredicate {
    public StringValueFilter() {
        super();
    }

    @Override
    public final boolean test(FieldValue fieldValue) {
        return fieldValue.getValue() instanceof String;
    }
}
