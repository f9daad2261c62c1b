/*
 * run is final and wraps runSafely, so subclasses cannot bypass the catch. Any Throwable, Errors
 * included, goes to ErrorReporter, and run then returns normally.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * A task whose failure is reported instead of reaching the thread it runs on.
 */
abstract class SafeRunnable implements Runnable {
    public abstract void runSafely();

    @Override
    public final void run() {
        try {
            runSafely();
        } catch (Throwable thrown) {
            ErrorReporter.report("AdQualitySdk", "task failed", thrown, false);
        }
    }
}
