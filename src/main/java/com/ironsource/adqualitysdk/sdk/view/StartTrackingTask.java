/*
 * First step of startTracking: installs TrackingActivityCallbacks on the scheduler and posts a
 * RegisterActivityTask on the main looper to register them.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class StartTrackingTask extends BaseTask {
    final FrameCallbackScheduler scheduler;

    public StartTrackingTask(FrameCallbackScheduler frameCallbackScheduler) {
        this.scheduler = frameCallbackScheduler;
    }

    @Override
    public final void run() {
        // The null check makes repeated startTracking calls harmless, because the callbacks are
        // created and registered only the first time.
        if (FrameCallbackScheduler.getActivityCallbacks(this.scheduler) == null) {
            FrameCallbackScheduler.setActivityCallbacks(this.scheduler, new TrackingActivityCallbacks(this));
            FrameCallbackScheduler.getMainHandler(this.scheduler).post(new RegisterActivityTask(this));
        }
    }

}
