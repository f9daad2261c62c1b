/*
 * A handler callable from scripts that registers a name with the adapter and returns the names
 * registered so far.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

final class AdapterBase$RegisterHandler implements AdapterBase.MethodHandler {
    private AdapterBase owner;

    public AdapterBase$RegisterHandler(AdapterBase adapter) {
        this.owner = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, InvocationContext context) {
        String name = CommandBase.getArg(args, 0, String.class);
        owner.register(name);
        // A copy taken after the add, so it includes the new name, and a repeated name appears
        // once.
        return AdapterBase.snapshot(owner);
    }
}
