/*
 * Wraps one private SharedPreferences file named "adquality" followed by name, and puts prefix in
 * front of every key it reads or writes.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A small persistent key-value store in the app's shared preferences, for the scripts the SDK has
 * loaded.
 */
final class Storage {
    private final SharedPreferences prefs;
    private final String prefix;

    Storage(Context context, String name, String prefix) {
        this.prefs = context.getSharedPreferences("adquality" + name, Context.MODE_PRIVATE);
        this.prefix = prefix;
    }

    /**
     * Returns null when the prefixed key was never stored.
     */
    String get(String key) {
        return prefs.getString(prefix + key, null);
    }

    void put(String key, String value) {
        // apply() writes to disk asynchronously, so put returns at once; a later get in the same
        // process already sees the new value.
        prefs.edit().putString(prefix + key, value).apply();
    }
}
