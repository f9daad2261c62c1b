/*
 * Delivers a value read by a ConfigStoreLoadTask to that task's callback, passing it to onValue
 * unchanged when run.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class ConfigStoreSaveTask extends BaseTask {
    private ConfigStoreLoadTask outer;

    private String value;

    public ConfigStoreSaveTask(ConfigStoreLoadTask configStoreLoadTask, String str) {
        this.outer = configStoreLoadTask;
        this.value = str;
    }

    @Override
    public final void run() {
        this.outer.callback.onValue(this.value);
    }

}
