// Stand-in for activity's private FullyDrawnReporter report runnable (reportRunnable$lambda$2): only
// the member DeferredActionRunnable (action 14) calls.
package androidx.activity;

public abstract class FullyDrawnReport {
    /** Reports fully drawn once no reporter is left, as the reporter's runnable does. */
    protected abstract void reportIfDone();

    public static void run(FullyDrawnReport reporter) {
        reporter.reportIfDone();
    }
}
