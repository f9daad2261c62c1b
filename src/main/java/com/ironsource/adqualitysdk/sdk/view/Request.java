/*
 * Derives a cache key and a server path from type and name. Only the path changes once useFallback
 * is called, and the synchronized path methods make that switch visible across threads.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * A script the SDK loads from its server: a type and a name, which give its path and its cache
 * key. When the server refuses the named version, the request falls back to the type's default.
 */
public abstract class Request {
    private final String type;
    private final String name;
    private boolean fallback;

    Request(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public final String getType() {
        return type;
    }

    public final String getName() {
        return name;
    }

    public final String getKey() {
        // For type ads and name v2 the key is ads_v2, both before and after fallback, so cached
        // entries keep their key.
        return type + "_" + name;
    }

    public final synchronized String getPath() {
        // In the same example the path is ads/v2 before fallback and just ads after it.
        return fallback ? type : type + "/" + name;
    }

    public final synchronized void useFallback() {
        fallback = true;
    }

    /** A request for a type and a name. */
    public static final class KeyValuePair extends Request {
        public KeyValuePair(String type, String name) {
            super(type, name);
        }
    }
}
