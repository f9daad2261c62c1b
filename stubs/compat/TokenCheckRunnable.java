// Stand-in for androidx.core's ActivityRecreator lambda that hands the callbacks the token of the
// activity being recreated.
package compat;

public final class TokenCheckRunnable implements Runnable {
    private final RecreateHelper.LifecycleCheckCallbacks callbacks;
    private final Object token;

    public TokenCheckRunnable(RecreateHelper.LifecycleCheckCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.currentlyRecreatingToken = token;
    }
}
