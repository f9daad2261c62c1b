/*
 * Wraps one activity in a task, so that running the task passes that activity to
 * ViewUtils.trackActivity.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.app.Activity;

final class ActivityViewTask extends BaseTask {
    private Activity activity;

    public ActivityViewTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ViewUtils.trackActivity(this.activity);
    }

}
