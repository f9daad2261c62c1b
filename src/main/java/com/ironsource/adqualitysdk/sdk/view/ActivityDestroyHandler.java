/*
 * Hands each activity-destroyed callback to a background task that holds this handler, and through
 * it the revenue reporter given at construction.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.app.Activity;

final class ActivityDestroyHandler extends ActivityLifecycleAdapter {
    final MediationRevenueReporter reporter;

    public ActivityDestroyHandler(MediationRevenueReporter mediationRevenueReporter) {
        this.reporter = mediationRevenueReporter;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The destroyed activity itself is not passed on.
        TaskRunner.execute(new ActivityDestroyTask(this));
    }
}
