/*
 * Registers a listener with the frame scheduler from inside a task. run maps the listener to a
 * task that executes it, then asks the scheduler to start frame dispatch if it is idle.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class AddListenerTask extends BaseTask {
    private FrameCallbackScheduler scheduler;

    final Executable listener;

    public AddListenerTask(FrameCallbackScheduler frameCallbackScheduler, Executable executable) {
        this.scheduler = frameCallbackScheduler;
        this.listener = executable;
    }

    @Override
    public final void run() {
        // The map is keyed by the listener itself, so adding the same listener twice replaces its
        // task and it still runs once per frame.
        FrameCallbackScheduler.getListeners(this.scheduler).put(this.listener, new BaseTask() {
            @Override
            public final void run() {
                AddListenerTask.this.listener.execute();
            }

        });
        FrameCallbackScheduler.scheduleFrames(this.scheduler);
    }

}
