/*
 * Task that, when run, looks up the named entry in the registry and hands the stored Connector to
 * its load method.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class AdEntryRegistry$1 extends BaseTask {
    private AdEntryRegistry registry;
    private String name;
    private Connector info;
    private boolean force;

    public AdEntryRegistry$1(AdEntryRegistry registry, String name, Connector info, boolean force) {
        this.registry = registry;
        this.name = name;
        this.info = info;
        this.force = force;
    }

    @Override
    public final void run() {
        // getEntry gives null when the map has been cleared to null or holds no such name, and
        // then nothing is loaded.
        AdEntry entry = AdEntryRegistry.getEntry(this.registry, this.name);
        if (entry != null) {
            entry.load(this.info);
        }

    }
}
