// Stand-in for activity's private ComponentActivity.ReportFullyDrawnExecutorApi16Impl (mRunnable):
// only the member DeferredActionRunnable (action 13) uses.
package androidx.activity;

public class ReportFullyDrawnExecutorImpl {
    /** The pending report runnable, run once and cleared. */
    public Runnable runnable;
}
