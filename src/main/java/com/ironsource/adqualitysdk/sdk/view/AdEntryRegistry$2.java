/*
 * Task that attaches the stored callback to the named registry entry when it runs, and does
 * nothing if getEntry finds no entry.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class AdEntryRegistry$2 extends BaseTask {
    private AdEntryRegistry registry;
    private String name;
    private AdEntry.EntryCallback callback;

    public AdEntryRegistry$2(AdEntryRegistry registry, String name, AdEntry.EntryCallback callback) {
        this.registry = registry;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AdEntry entry = AdEntryRegistry.getEntry(this.registry, this.name);
        if (entry != null) {
            entry.addCallback(this.callback);
        }

    }
}
