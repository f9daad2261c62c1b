/*
 * The queued follow-up of an activity event: when run, it dispatches the stored message on the
 * outer scope with both flags false and the activity as the only argument.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.app.Activity;

import java.util.Collections;

final class VariableScope$3$5 extends BaseTask {
    private VariableScope$3 outer;
    private String message;
    private Activity activity;

    public VariableScope$3$5(VariableScope$3 anOuter, String aMessage, Activity aActivity) {
        outer = anOuter;
        message = aMessage;
        activity = aActivity;
    }

    @Override
    public final void run() {
        // singletonList gives an immutable one-element list, so handlers cannot add to the
        // arguments.
        VariableScope.dispatch(outer.context, message, false, false, Collections.singletonList(activity));
    }
}
