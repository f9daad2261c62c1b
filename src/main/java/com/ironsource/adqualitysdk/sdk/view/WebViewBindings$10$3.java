/*
 * Deferred half of the broadcast receiver. When isSync is false, onReceive queues this task. Its
 * run method later passes the receiver's stored function, scopes and extras, plus the captured
 * context and intent, to dispatchReceive.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.content.Context;
import android.content.Intent;

final class WebViewBindings$10$3 extends BaseTask {
    private WebViewBindings$10 owner;
    private Context context;
    private Intent intent;

    public WebViewBindings$10$3(WebViewBindings$10 owner, Context context, Intent intent) {
        super();
        this.owner = owner;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        // Passing owner means the script's first argument is the same receiver object it gets on
        // the direct path.
        WebViewBindings$10.dispatchReceive(owner, owner.fn, owner.scope, owner.ctx, owner.args, context, intent);
    }
}
