/*
 * Pairs a value found during a walk with the Field that held it. getField may return null, and the
 * walk checks for that case.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.lang.reflect.Field;

/**
 * A value found while walking an object: the value and the field that holds it.
 */
public interface FieldValue<T> {
    T getValue();

    Field getField();
}
