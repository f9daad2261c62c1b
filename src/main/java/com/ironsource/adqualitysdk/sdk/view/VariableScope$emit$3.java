/*
 * Defers one onItemChange call: the constructor keeps observer, the JSONObject and two arguments
 * by reference, and run forwards them unchanged whenever the task is executed.
 */
package com.ironsource.adqualitysdk.sdk.view;

import org.json.JSONObject;

final class VariableScope$emit$3 extends BaseTask {
    private BaseObserver observer;
    private JSONObject json;
    private Object arg1;
    private Object arg2;

    public VariableScope$emit$3(BaseObserver aObserver, JSONObject aJson, Object aArg1, Object aArg2) {
        observer = aObserver;
        json = aJson;
        arg1 = aArg1;
        arg2 = aArg2;
    }

    @Override
    public final void run() {
        observer.onItemChange(json, arg1, arg2);
    }
}
