// Stand-in for lifecycle-process's ProcessLifecycleOwner private counters and registry, as its
// delayed-pause runnable reads them: only the members DeferredActionRunnable (action 16) uses.
package androidx.lifecycle;

public class ProcessLifecycleState {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public LifecycleRegistry registry;
}
