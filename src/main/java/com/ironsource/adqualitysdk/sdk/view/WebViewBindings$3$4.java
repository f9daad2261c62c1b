/*
 * Queued form of an attach-state callback: run calls the chosen attach or detach function with the
 * listener's scope and ctx and the argument list the listener built at event time.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

final class WebViewBindings$3$4 extends BaseTask {
    private WebViewBindings$3 owner;
    private FunctionCall fn;
    private List args;

    public WebViewBindings$3$4(WebViewBindings$3 owner, FunctionCall fn, List args) {
        super();
        this.owner = owner;
        this.fn = fn;
        this.args = args;
    }

    @Override
    public final void run() {
        fn.invoke(owner.scope, owner.ctx, args);
    }
}
