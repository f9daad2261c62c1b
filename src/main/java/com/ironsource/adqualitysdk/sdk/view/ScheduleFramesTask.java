/*
 * When run, schedules frames through FrameCallbackScheduler. The scheduler is read at that moment
 * from the RegisterActivityTask's startTrackingTask, not at construction.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class ScheduleFramesTask extends BaseTask {
    private RegisterActivityTask outer;

    public ScheduleFramesTask(RegisterActivityTask registerActivityTask) {
        this.outer = registerActivityTask;
    }

    @Override
    public final void run() {
        FrameCallbackScheduler.scheduleFrames(this.outer.startTrackingTask.scheduler);
    }

}
