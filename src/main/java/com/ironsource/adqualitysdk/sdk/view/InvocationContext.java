/*
 * A single callback receiving a message name with its argument list.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

/**
 * Where a script object sends the messages it raises while it handles a call.
 */
public interface InvocationContext {
    void onMessage(String message, List<Object> args);
}
