/*
 * Task that calls the enclosing owner's loadAd again with its stored request and callback, passing
 * false.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class AdLoadState$2$5 extends BaseTask {
    private AdLoadState$2 outer;

    public AdLoadState$2$5(AdLoadState$2 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.owner.loadAd(outer.request, outer.callback, false);
    }
}
