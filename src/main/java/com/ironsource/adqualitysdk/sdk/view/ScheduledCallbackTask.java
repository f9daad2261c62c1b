package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;
import java.util.TimerTask;

final class ScheduledCallbackTask extends TimerTask {
    private List callbackArgs;
    private FunctionCall function;
    private Context2 context;
    private Context2 scope;

    public ScheduledCallbackTask(List list, FunctionCall functionCall, Context2 variableScope, Context2 context2) {
        this.callbackArgs = list;
        this.function = functionCall;
        this.context = variableScope;
        this.scope = context2;
    }

    @Override
    public final void run() {
        // The task itself is passed to the callback as its first argument
        this.callbackArgs.add(0, this);
        this.function.invoke(this.context, this.scope, this.callbackArgs);
        this.callbackArgs.remove(0);
    }
}
