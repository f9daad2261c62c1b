package com.ironsource.adqualitysdk.sdk.view;

import android.app.Activity;

import java.util.Collections;

final class Context2$3$5 extends BaseTask {
    private Context2$3 outer;
    private String message;
    private Activity activity;

    public Context2$3$5(Context2$3 anOuter, String aMessage, Activity aActivity) {
        outer = anOuter;
        message = aMessage;
        activity = aActivity;
    }

    @Override
    public final void run() {
        Context2.dispatch(outer.context, message, false, false, Collections.singletonList(activity));
    }
}
