package com.ironsource.adqualitysdk.sdk.view;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds AdEntry objects keyed by id. The map can be set to null by a clearing task. getEntry and
 * getEntryVersion allow for that, but addEntry and allEntriesReady expect the map to exist.
 */
public final class AdEntryRegistry {
    private Map<String, AdEntry> entries = new HashMap<>();

    public static AdEntry getEntry(AdEntryRegistry registry, String id) {
        Map<String, AdEntry> map = registry.entries;
        if (map != null) {
            return map.get(id);
        }
        return null;
    }

    public static Map getEntries(AdEntryRegistry registry) {
        return registry.entries;
    }

    public static Map setEntries(AdEntryRegistry registry, Map map) {
        registry.entries = map;
        return map;
    }

    /**
     * A repeated id replaces the existing entry with a new one.
     */
    public final void addEntry(String id) {
        this.entries.put(id, new AdEntry(id));
    }

    /**
     * Scans a copy of the values so that map changes during the scan do not affect it. Returns
     * true when the registry is empty and false at the first busy entry.
     */
    public final synchronized boolean allEntriesReady() {
        Iterator<AdEntry> iterator = new ArrayList<>(this.entries.values()).iterator();

        AdEntry entry;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            entry = iterator.next();
        } while(!entry.isBusy());

        return false;
    }

    public final String getEntryVersion(String id) {
        String value = null;
        AdEntry entry = null;
        if (this.entries != null) {
            entry = this.entries.get(id);
        }

        if (entry != null) {
            value = entry.getVersion();
        }
        return value;
    }

    public interface EntryObserver extends BaseObserver {

    }
}
