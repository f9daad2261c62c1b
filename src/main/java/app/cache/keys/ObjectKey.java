package app.cache.keys;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import app.cache.DigestKey;
import app.util.LocaleUtils;

/**
 * Keys compare by the wrapped object's equals and hashCode, but digest by its toString text.
 */
public final class ObjectKey implements DigestKey {
    public final Object key;

    public ObjectKey(Object key) {
        // Null is rejected here so equals, hashCode and updateDigest can use key without a check.
        LocaleUtils.checkNotNull(key, "Argument must not be null");
        this.key = key;
    }

    /**
     * Two unequal keys whose toString texts match produce identical digest bytes.
     */
    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        String keyString = key.toString();
        Charset charset = DigestKey.CHARSET;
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
