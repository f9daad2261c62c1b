/*
 * Wraps any non-null object as a Glide cache key; equality and hash come from that object and the
 * disk digest comes from its toString text.
 */
package app.cache.keys;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key {
    public final Object key;

    public ObjectKey(Object key) {
        // Null is rejected up front, so equals, hashCode and the digest can call the object
        // without checking.
        Preconditions.checkNotNull(key, "Argument must not be null");
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two keys whose objects print the same text give the same digest bytes, even when equals
        // says they differ.
        String keyString = key.toString();
        Charset charset = Key.CHARSET;
        messageDigest.update(keyString.getBytes(charset));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            ObjectKey otherKey = (ObjectKey) other;
            return key.equals(otherKey.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + key + '}';
    }
}
