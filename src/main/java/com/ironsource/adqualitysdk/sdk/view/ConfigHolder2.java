/*
 * Pairs an ordered name table with a prefix: lookup gives a name's position, and resolveKey puts
 * the prefix in front of a key.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of names and the prefix its keys take: a lookup gives a name's position.
 */
final class ConfigHolder2 {
    private final Table table;
    private final String prefix;

    ConfigHolder2(List<String> names, String prefix) {
        this.table = new Table(names);
        this.prefix = prefix;
    }

    static Table getConfig(ConfigHolder2 holder) {
        return holder.table;
    }

    /** The full name that key stands for. */
    static String resolveKey(ConfigHolder2 holder, String key) {
        return holder.prefix + key;
    }

    /** The names in order. */
    static final class Table {
        private final List<String> names;

        Table(List<String> names) {
            // Copied, so later changes to the caller's list do not move any positions.
            this.names = new ArrayList<>(names);
        }

        /** The position of name, or -1. */
        int lookup(String name) {
            // A duplicated name resolves to its first position, and an absent name gives -1.
            return names.indexOf(name);
        }
    }
}
