package com.ironsource.adqualitysdk.sdk.view;

final class PauseTrackingAfterPostTask extends BaseTask {
    private RegisterActivityTask outer;

    public PauseTrackingAfterPostTask(RegisterActivityTask registerActivityTask) {
        this.outer = registerActivityTask;
    }

    @Override
    public final void run() {
        FrameCallbackScheduler.scheduleFrames(this.outer.startTrackingTask.scheduler);
    }

}
