/*
 * Task carrying an entry name and an EntryStatus; running it applies the status through setStatus
 * to whatever entry the registry holds under that name at that moment.
 */
package com.ironsource.adqualitysdk.sdk.view;

final class AdEntryRegistry$5 extends BaseTask {
    private AdEntryRegistry registry;
    private String name;
    private AdEntry.EntryStatus status;

    public AdEntryRegistry$5(AdEntryRegistry registry, String name, AdEntry.EntryStatus status) {
        this.registry = registry;
        this.name = name;
        this.status = status;
    }

    @Override
    public final void run() {
        // The status is set only if the named entry still exists.
        AdEntry entry = AdEntryRegistry.getEntry(this.registry, this.name);
        if (entry != null) {
            entry.setStatus(this.status);
        }

    }
}
