/*
 * A handler callable from scripts that resolves a class by name through the adapter's
 * resolveClass.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

final class AdapterBase$LookupHandler implements AdapterBase.MethodHandler {
    private AdapterBase owner;

    public AdapterBase$LookupHandler(AdapterBase adapter) {
        this.owner = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, InvocationContext context) {
        // Takes the first argument as the class name. An empty list or a non-String first argument
        // throws.
        String name = (String) args.get(0);
        return AdapterBase.lookup(owner, name);
    }
}
