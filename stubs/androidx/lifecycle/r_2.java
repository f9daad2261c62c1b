// Stand-in for lifecycle-process's ProcessLifecycleOwner private counters and registry, as its
// delayed-pause runnable reads them: only the members DeferredActionRunnable (action 16) uses.
package androidx.lifecycle;

public class r_2 {
    /** mStartedCounter. */
    public int a;
    /** mResumedCounter. */
    public int b;
    /** mPauseSent. */
    public boolean c;
    /** mStopSent. */
    public boolean d;
    /** mRegistry. */
    public LifecycleRegistry f;
}
