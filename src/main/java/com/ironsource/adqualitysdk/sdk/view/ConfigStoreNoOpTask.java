/*
 * Task whose run does nothing; its constructor ignores the listener it is given.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class ConfigStoreNoOpTask extends BaseTask {
    public ConfigStoreNoOpTask(ConfigListener configListener) {
    }

    @Override
    public final void run() {
    }

}
