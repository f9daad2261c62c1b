// Stand-in for an unidentified library holder of a deferred action that DeferredActionRunnable
// (action 8) runs: only the members it uses.
package scheduling;

public class ActionHolder {
    public Action action;

    public interface Action {
        void execute();
    }
}
