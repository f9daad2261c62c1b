/*
 * Single shared Glide Key whose disk-cache digest update writes nothing, so it adds no bytes to a
 * cache key.
 */
package app.cache.keys;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();
    @Override
    public final void updateDiskCacheKey(MessageDigest md) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
