/*
 * A listener that forwards a non-empty result to the wrapped callback.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Hands a loaded text on; when nothing came, asks for it once more on the main thread.
 */
final class AdLoadState$2 implements Listener {
    final AdQualityManager.AdLoadState owner;
    final Request request;
    final Listener callback;

    AdLoadState$2(AdQualityManager.AdLoadState owner, Request request, Listener callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onLoaded(String result) {
        // Null and empty are treated alike: the callback is not told now, and a task built from
        // this listener is posted to TaskRunner instead.
        if (result == null || result.isEmpty()) {
            TaskRunner.post(new AdLoadState$2$5(this));
            return;
        }
        callback.onLoaded(result);
    }
}
