/*
 * Lets scripts call an object's methods by name with positional arguments.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

/**
 * An object that scripts call methods on by name.
 */
public interface CommandHandler {
    Object invoke(String name, List<Object> args, InvocationContext context);
}
