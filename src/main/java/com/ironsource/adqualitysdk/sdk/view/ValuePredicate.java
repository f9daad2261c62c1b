/*
 * A filter callback that accepts or rejects each FieldValue met while walking an object.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Chooses values found while walking an object.
 */
public interface ValuePredicate {
    boolean test(FieldValue fieldValue);
}
