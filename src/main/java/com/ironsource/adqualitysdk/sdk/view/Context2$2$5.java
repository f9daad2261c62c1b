package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

final class Context2$2$5 extends BaseTask {
    private Context2$2 outer;
    private String message;
    private boolean notifyOnly;
    private List args;

    public Context2$2$5(Context2$2 anOuter, String aMessage, boolean aNotifyOnly, List aArgs) {
        outer = anOuter;
        message = aMessage;
        notifyOnly = aNotifyOnly;
        args = aArgs;
    }

    @Override
    public final void run() {
        Context2.dispatch(outer.context, message, false, notifyOnly, args);
    }
}
