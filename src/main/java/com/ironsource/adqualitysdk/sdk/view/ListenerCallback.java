/*
 * Connectivity callback that FetchTask creates while offline. On onAvailable it unregisters itself
 * from the owning sender's connectivity and resends the saved request and listener through
 * RequestSender.sendDeferred.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class ListenerCallback implements ConnectivityCallback {
    private Request request;
    private Listener listener;
    private FetchTask owner;

    public ListenerCallback(FetchTask owner, Request request, Listener listener) {
        this.owner = owner;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void onAvailable() {
        RequestSender.getConfig(this.owner.owner).getConnectivity().removeCallback(this);
        RequestSender.sendDeferred(this.owner.owner, this.request, this.listener);
    }
}
