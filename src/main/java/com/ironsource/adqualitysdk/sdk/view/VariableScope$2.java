/*
 * Handles each message with three dispatches: one at once with the third dispatch flag true, then
 * two queued tasks with it false and the fourth flag false and then true.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

final class VariableScope$2 implements InvocationContext{
    final VariableScope context;

    public VariableScope$2(VariableScope aContext) {
        context = aContext;
    }

    @Override
    public final void onMessage(String message, List<Object> args) {
        VariableScope.dispatch(context, message, true, false, args);


        // The flag given to post always equals the task's own notifyOnly, so each copy is queued
        // the same way it will be dispatched.
        VariableScope.post(context, new VariableScope$2$5(this, message, false, args), false);

        VariableScope.post(context, new VariableScope$2$5(this, message, true, args), true);
    }
}
