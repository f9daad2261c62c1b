/*
 * Two static helpers: the current time, and a payload pass-through that ignores its key, vector
 * and tag.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The loader's clock and its payload unwrapper.
 */
final class LoaderUtils {
    private LoaderUtils() {
    }

    static long now() {
        // Wall-clock milliseconds, so a change to the device clock can make a later reading
        // smaller.
        return System.currentTimeMillis();
    }

    /**
     * The script a server answer carries. An answer can carry it encrypted with the key, the
     * vector and the tag given; nothing decrypts here, so the payload is passed on as it came.
     */
    static String decode(String payload, String key, String vector, String tag) {
        return payload;
    }
}
