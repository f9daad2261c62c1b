/*
 * A handler callable from scripts that ignores its arguments and returns the adapter's state,
 * which is getParsedVersion.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

final class AdapterBase$StateHandler implements AdapterBase.MethodHandler {
    private AdapterBase owner;

    public AdapterBase$StateHandler(AdapterBase adapter) {
        this.owner = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, InvocationContext context) {
        return owner.state();
    }
}
