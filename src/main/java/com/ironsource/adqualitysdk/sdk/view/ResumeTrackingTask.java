package com.ironsource.adqualitysdk.sdk.view;

final class ResumeTrackingTask extends BaseTask {
    private TrackingActivityCallbacks outer;

    public ResumeTrackingTask(TrackingActivityCallbacks trackingActivityCallbacks) {
        this.outer = trackingActivityCallbacks;
    }

    @Override
    public final void run() {
        FrameCallbackScheduler scheduler = this.outer.startTrackingTask.scheduler;
        TaskRunner.post(new ClearFrameScheduledTask(scheduler));
    }

}
