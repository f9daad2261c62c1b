/*
 * Lifecycle adapter that turns activity resume and pause events into posted ActivityResumedTask
 * and ActivityPausedTask instances. The activity itself is not passed on; only this adapter is,
 * and it links back to its StartTrackingTask.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.app.Activity;

final class TrackingActivityCallbacks extends ActivityLifecycleAdapter {
    final StartTrackingTask startTrackingTask;

    public TrackingActivityCallbacks(StartTrackingTask startTrackingTask) {
        this.startTrackingTask = startTrackingTask;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        TaskRunner.post(new ActivityResumedTask(this));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        TaskRunner.post(new ActivityPausedTask(this));
    }

}
