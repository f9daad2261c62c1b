// Stand-in for activity's private FullyDrawnReporter report runnable (reportRunnable$lambda$2): only
// the member DeferredActionRunnable (action 14) calls.
package androidx.activity;

public abstract class i_2 {
    /** Reports fully drawn once no reporter is left, as the reporter's runnable does. */
    protected abstract void reportIfDone();

    public static void b(i_2 reporter) {
        reporter.reportIfDone();
    }
}
