/*
 * Second step of startTracking, run on the main looper. It registers the scheduler's activity
 * callbacks with ActivityTracker, then posts a ScheduleFramesTask so that frame scheduling follows
 * registration.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class RegisterActivityTask extends BaseTask {
    final StartTrackingTask startTrackingTask;

    public RegisterActivityTask(StartTrackingTask startTrackingTask) {
        this.startTrackingTask = startTrackingTask;
    }

    @Override
    public final void run() {
        ActivityTracker.getInstance().register(FrameCallbackScheduler.getActivityCallbacks(this.startTrackingTask.scheduler));
        TaskRunner.post(new ScheduleFramesTask(this));
    }

}
