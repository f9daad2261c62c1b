/*
 * Turns each received broadcast into a call of a script function. onReceive uses combineArgs to
 * put this receiver, the context and the intent ahead of the stored extras. It then invokes the
 * function at once when isSync is set. Otherwise it posts a WebViewBindings$10$3 task to
 * TaskRunner, which later reaches dispatchReceive with the same values.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class WebViewBindings$10 extends BroadcastReceiver {
    private WebViewBindings owner;
    /**
     * Chosen by the factory's third argument; true means the function runs inside onReceive
     * itself.
     */
    private boolean isSync;
    final FunctionCall fn;
    final VariableScope scope;
    final VariableScope ctx;
    final List args;

    public WebViewBindings$10(WebViewBindings owner, boolean isSync, FunctionCall fn, VariableScope scope, VariableScope ctx, List args) {
        this.owner = owner;
        this.isSync = isSync;
        this.fn = fn;
        this.scope = scope;
        this.ctx = ctx;
        this.args = args;
    }

    /**
     * Static so the queued task can rebuild the same [receiver, context, intent, extras...] list
     * that the synchronous branch builds; for example, extras [a] give [receiver, context, intent,
     * a].
     */
    public static void dispatchReceive(WebViewBindings$10 receiver, FunctionCall fn, VariableScope scope, VariableScope ctx, List args, Context context, Intent intent) {
        fn.invoke(scope, ctx, WebViewBindings.combineArgs(args, new Object[]{receiver, context, intent}));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (isSync) {
            fn.invoke(scope, ctx, WebViewBindings.combineArgs(args, new Object[]{this, context, intent}));
            return;
        }
        TaskRunner.post(new WebViewBindings$10$3(this, context, intent));
    }
}
