package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

final class AdapterBase$Handler2A implements AdapterBase.Handler2 {
    private AdapterBase owner;

    public AdapterBase$Handler2A(AdapterBase adapter) {
        this.owner = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, InvocationContext context) {
        return owner.state();
    }
}
