package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

final class Context2$2 implements InvocationContext{
    final Context2 context;

    public Context2$2(Context2 aContext) {
        context = aContext;
    }

    @Override
    public final void onMessage(String message, List<Object> args) {
        Context2.dispatch(context, message, true, false, args);


        Context2.post(context, new Context2$2$5(this, message, false, args), false);

        Context2.post(context, new Context2$2$5(this, message, true, args), true);
    }
}
