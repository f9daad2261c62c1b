/*
 * Runnable task that passes a fetched string to the listener's onLoaded; the key given to the
 * constructor is not kept.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class DeliverResult extends BaseTask {
    private String result;
    private Listener callback;

    public DeliverResult(Listener callback, String key, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.callback.onLoaded(this.result);
    }
}
