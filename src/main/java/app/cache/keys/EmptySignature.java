package app.cache.keys;

import java.security.MessageDigest;

import app.cache.DigestKey;

/**
 * Contributes no bytes to a digest, so every instance hashes the same; reuse INSTANCE.
 */
public final class EmptySignature implements DigestKey {
    public static final EmptySignature INSTANCE = new EmptySignature();
    @Override
    public final void updateDigest(MessageDigest md) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
