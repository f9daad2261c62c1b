/*
 * Wraps a script FunctionCall as a TimerTask that, when run, invokes the function with the stored
 * arguments and the task itself prepended as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;
import java.util.TimerTask;

final class ScheduledCallbackTask extends TimerTask {
    private List callbackArgs;
    private FunctionCall function;
    private VariableScope context;
    private VariableScope scope;

    /**
     * The third parameter is stored as context and the fourth as scope, the order in which run
     * passes them to invoke.
     */
    public ScheduledCallbackTask(List list, FunctionCall functionCall, VariableScope variableScope, VariableScope context2) {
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
        // Removing the task restores the argument list, so each later run starts from the same
        // arguments; this step runs only when invoke returns normally.
        this.callbackArgs.remove(0);
    }
}
