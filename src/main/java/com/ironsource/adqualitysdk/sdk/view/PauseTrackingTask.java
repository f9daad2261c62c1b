package com.ironsource.adqualitysdk.sdk.view;

final class PauseTrackingTask extends BaseTask {
    private TrackingActivityCallbacks outer;

    public PauseTrackingTask(TrackingActivityCallbacks trackingActivityCallbacks) {
        this.outer = trackingActivityCallbacks;
    }

    @Override
    public final void run() {
        FrameCallbackScheduler.scheduleFrames(this.outer.startTrackingTask.scheduler);
    }

}
