/*
 * Task that runs the state's task directly on the current thread when the manager's config is
 * disabled, and otherwise calls start on it only while isReady is false.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class AdLoadState$3 extends BaseTask {
    private AdQualityManager.AdLoadState state;

    public AdLoadState$3(AdQualityManager.AdLoadState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        if (!this.state.getManager().getConfig().isEnabled()) {
            AdQualityManager.AdLoadState.getTask(this.state).run();
        } else {
            if (!this.state.isReady()) {
                AdQualityManager.AdLoadState.getTask(this.state).start();
            }

        }
    }
}
