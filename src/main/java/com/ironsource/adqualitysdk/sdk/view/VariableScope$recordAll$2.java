/*
 * Defers one onPairEnd call with three extra arguments; the fields are references, so the observer
 * sees the objects as they are when run executes.
 */
package com.ironsource.adqualitysdk.sdk.view;

import org.json.JSONObject;

final class VariableScope$recordAll$2 extends BaseTask {
    private BaseObserver observer;
    private JSONObject json;
    private Object arg1;
    private Object arg2;
    private Object arg3;

    public VariableScope$recordAll$2(BaseObserver aObserver, JSONObject aJson, Object aArg1, Object aArg2, Object aArg3) {
        observer = aObserver;
        json = aJson;
        arg1 = aArg1;
        arg2 = aArg2;
        arg3 = aArg3;
    }

    @Override
    public final void run() {
        observer.onPairEnd(json, arg1, arg2, arg3);
    }
}
