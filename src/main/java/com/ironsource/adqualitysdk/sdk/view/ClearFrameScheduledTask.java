/*
 * Task that resets the scheduler's frame-scheduled flag. The next DispatchFramesTask run then
 * stops re-arming the frame loop, and scheduleFrames can start it again.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class ClearFrameScheduledTask extends BaseTask {
    private FrameCallbackScheduler scheduler;

    public ClearFrameScheduledTask(FrameCallbackScheduler frameCallbackScheduler) {
        this.scheduler = frameCallbackScheduler;
    }

    @Override
    public final void run() {
        FrameCallbackScheduler.clearFrameScheduled(this.scheduler);
    }

}
