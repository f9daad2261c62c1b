/*
 * Turns a page's call on a bridged object into the event name object.method and hands it to
 * VariableScope.dispatch, inline when immediate is set, otherwise inside a BaseTask given to
 * TaskRunner.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

/**
 * Where the calls a page makes on a bridged object go: to the rule named after the object and the
 * method, at once or from the worker thread.
 */
final class WebViewBindings$9 implements InvocationContext {
    private final String name;
    private final boolean immediate;
    private final VariableScope context;

    WebViewBindings$9(WebViewBindings owner, String name, boolean immediate, VariableScope context) {
        this.name = name;
        this.immediate = immediate;
        this.context = context;
    }

    @Override
    public void onMessage(final String message, final List<Object> args) {
        // An object named bridge receiving the message ready gives the event bridge.ready.
        final String event = name + "." + message;
        if (immediate) {
            VariableScope.dispatch(context, event, true, false, args);
            return;
        }
        // The deferred path passes false as dispatch's third argument, where the inline path
        // passes true.
        TaskRunner.execute(new BaseTask() {
            @Override
            public void run() {
                VariableScope.dispatch(context, event, false, false, args);
            }
        });
    }
}
