/*
 * Implemented by wrappers so callers can reach the wrapped object.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * An object that stands in for another and can give it back.
 */
public interface ConfigHolder {
    Object getWrapped();
}
