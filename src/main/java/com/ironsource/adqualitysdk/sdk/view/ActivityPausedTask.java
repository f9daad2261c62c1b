/*
 * A Runnable that asks FrameCallbackScheduler to schedule frames on the tracker's current
 * scheduler.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class ActivityPausedTask extends BaseTask {
    private TrackingActivityCallbacks outer;

    public ActivityPausedTask(TrackingActivityCallbacks trackingActivityCallbacks) {
        this.outer = trackingActivityCallbacks;
    }

    @Override
    public final void run() {
        // The scheduler is looked up through outer on each run, so a replaced startTrackingTask is
        // picked up.
        FrameCallbackScheduler.scheduleFrames(this.outer.startTrackingTask.scheduler);
    }

}
