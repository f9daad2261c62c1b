// Stand-in for an unidentified library runnable target that DeferredActionRunnable (action 7) runs:
// only the member it calls.
package deferred;

public interface DeferredAction {
    void perform();
}
