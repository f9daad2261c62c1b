/*
 * Reads one key from a ConfigStore inside a task. It hands the value to a ConfigStoreSaveTask
 * through TaskRunner.execute, and that task passes the value to this task's callback.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class ConfigStoreLoadTask extends BaseTask {
    private ConfigStore store;

    final ConfigCallback callback;

    private String key;

    public ConfigStoreLoadTask(ConfigStore configStore, String str, ConfigCallback configCallback) {
        this.store = configStore;
        this.key = str;
        this.callback = configCallback;
    }

    @Override
    public final void run() {
        String value = this.store.read(this.key);
        TaskRunner.execute(new ConfigStoreSaveTask(this, value));
    }

}
