/*
 * Queued form of a layout-change callback: run calls the owner's callFn with its scope and ctx and
 * the argument list captured when the layout changed.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

final class WebViewBindings$4$4 extends BaseTask {
    private WebViewBindings$4 owner;
    private List args;

    public WebViewBindings$4$4(WebViewBindings$4 owner, List args) {
        super();
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final void run() {
        owner.callFn.invoke(owner.scope, owner.ctx, args);
    }
}
