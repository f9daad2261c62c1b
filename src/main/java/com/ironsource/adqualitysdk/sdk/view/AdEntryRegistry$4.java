/*
 * Task that empties the registry's map and then sets the field to null, so later getEntry calls
 * return null.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class AdEntryRegistry$4 extends BaseTask {
    private AdEntryRegistry registry;

    public AdEntryRegistry$4(AdEntryRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void run() {
        AdEntryRegistry.getEntries(this.registry).clear();
        AdEntryRegistry.setEntries(this.registry, null);
    }
}
