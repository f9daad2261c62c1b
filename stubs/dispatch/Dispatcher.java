// Stand-in for an unidentified library dispatcher whose pending deliveries DeferredActionRunnable
// (action 9) completes: only the members it uses.
package dispatch;

import java.util.Collection;

public class Dispatcher {
    public Collection<PendingDelivery> pending;

    public interface Listener {
        void onValue(Object value);
    }

    public static class PendingDelivery {
        public boolean delivered;
        public Listener listener;
        public Object value;
        public Dispatcher this$0;
    }
}
