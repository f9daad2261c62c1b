package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

final class Context2$6$1 extends BaseTask {
    private Context2$6 outer;
    private String message;
    private List args;

    public Context2$6$1(Context2$6 anOuter, String aMessage, List aArgs) {
        outer = anOuter;
        message = aMessage;
        args = aArgs;
    }

    @Override
    public final void run() {
        Context2$6.dispatchToOwner(outer, message, args);
    }
}
