// Stand-in for an unidentified library callback that DeferredActionRunnable (action 10) calls with
// null: only the member it calls.
package dispatch;

public interface Receiver {
    void receive(Object value);
}
