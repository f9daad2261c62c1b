package com.ironsource.adqualitysdk.sdk.view;

final class AdEntryRegistry$5 extends BaseTask {
    private AdEntryRegistry registry;
    private String name;
    private AdEntry.EntryStatusCallback callback;

    public AdEntryRegistry$5(AdEntryRegistry registry, String name, AdEntry.EntryStatusCallback callback) {
        this.registry = registry;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The status callback is attached only if the named entry still exists. Otherwise this
        // code never calls it.
        AdEntry entry = AdEntryRegistry.getEntry(this.registry, this.name);
        if (entry != null) {
            entry.addStatusCallback(this.callback);
        }

    }
}
