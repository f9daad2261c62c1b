/*
 * Removes a listener's entry from the scheduler's live map. This does not stop the frame loop;
 * DispatchFramesTask just finds one fewer task in its next copy.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class RemoveListenerTask extends BaseTask {
    private FrameCallbackScheduler scheduler;

    private Executable listener;

    public RemoveListenerTask(FrameCallbackScheduler frameCallbackScheduler, Executable executable) {
        this.scheduler = frameCallbackScheduler;
        this.listener = executable;
    }

    @Override
    public final void run() {
        FrameCallbackScheduler.getListeners(this.scheduler).remove(this.listener);
    }

}
