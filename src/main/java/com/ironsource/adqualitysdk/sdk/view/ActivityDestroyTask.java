/*
 * A Runnable that, when run, calls MediationRevenueReporter.setEnabled with false on the reporter
 * its handler holds.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * After an activity is gone, lets the revenue reporter report again for the next one.
 */
final class ActivityDestroyTask extends BaseTask {
    private final ActivityDestroyHandler handler;

    ActivityDestroyTask(ActivityDestroyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // handler.reporter is read when the task runs, not when it is built.
        MediationRevenueReporter.setEnabled(handler.reporter, false);
    }
}
