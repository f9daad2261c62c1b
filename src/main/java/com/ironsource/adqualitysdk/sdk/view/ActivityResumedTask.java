/*
 * A Runnable that posts, through TaskRunner, a ClearFrameScheduledTask for the tracker's scheduler
 * instead of clearing it directly.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class ActivityResumedTask extends BaseTask {
    private TrackingActivityCallbacks outer;

    public ActivityResumedTask(TrackingActivityCallbacks trackingActivityCallbacks) {
        this.outer = trackingActivityCallbacks;
    }

    @Override
    public final void run() {
        // Read when the task runs, so the task targets whichever scheduler is current then.
        FrameCallbackScheduler scheduler = this.outer.startTrackingTask.scheduler;
        TaskRunner.post(new ClearFrameScheduledTask(scheduler));
    }

}
