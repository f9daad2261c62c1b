/*
 * The deferred half of a message dispatch: when run, it calls VariableScope.dispatch on the outer
 * scope with the stored message and arguments, passing false where the immediate dispatch passes
 * true.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

final class VariableScope$2$5 extends BaseTask {
    private VariableScope$2 outer;
    private String message;
    /**
     * Passed on as dispatch's fourth argument; the two queued copies differ only in this flag.
     */
    private boolean notifyOnly;
    private List args;

    public VariableScope$2$5(VariableScope$2 anOuter, String aMessage, boolean aNotifyOnly, List aArgs) {
        outer = anOuter;
        message = aMessage;
        notifyOnly = aNotifyOnly;
        args = aArgs;
    }

    @Override
    public final void run() {
        VariableScope.dispatch(outer.context, message, false, notifyOnly, args);
    }
}
