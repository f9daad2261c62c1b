/*
 * A per-connector record keyed by id. setStatus tracks where loading stands, and load stores the
 * loaded connector's version and tells every callback added with addCallback.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.ArrayList;
import java.util.List;

/**
 * The load state of one connector: its status, the version it loaded, and who wants to know.
 */
final class AdEntry {
    private final String id;
    private EntryStatus status;
    private String version;
    private final List<EntryCallback> callbacks = new ArrayList<>();

    AdEntry(String id) {
        this.id = id;
    }

    /** Takes the loaded connector's version and tells the callbacks. */
    void load(Connector info) {
        // A null connector sets the version to null, and the callbacks are still told, with null.
        version = info != null ? info.getVersion() : null;
        // Iterates over a copy, so a callback that adds another during notification causes no
        // ConcurrentModificationException; the new one waits for the next load. A callback added
        // twice is told twice.
        for (EntryCallback callback : new ArrayList<>(callbacks)) {
            callback.onEntry(id, version);
        }
    }

    void addCallback(EntryCallback callback) {
        callbacks.add(callback);
    }

    /** Records the entry's new status. */
    void setStatus(EntryStatus status) {
        this.status = status;
    }

    String getVersion() {
        return version;
    }

    /** Whether the connector is still loading. */
    boolean isBusy() {
        // Before any setStatus the status is null, which counts as not busy, as do LOADED and
        // DISABLED.
        return status == EntryStatus.LOADING;
    }

    /** Told the version an entry loaded. */
    interface EntryCallback {
        void onEntry(String id, String version);
    }

    /** Where an entry's connector stands. */
    enum EntryStatus {
        LOADING,
        LOADED,
        DISABLED
    }
}
