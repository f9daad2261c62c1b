/*
 * Turns a text into the lowercase hex SHA-256 digest of its UTF-8 bytes.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs what the SDK sends: the SHA-256 digest of a text, in hex.
 */
final class Hasher {
    private Hasher() {
    }

    static String hash(String text) {
        try {
            // A null text throws NullPointerException. Checked NoSuchAlgorithmException is
            // rethrown unchecked as IllegalStateException.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x prints each signed byte as two unsigned hex digits, for example -1 becomes
                // ff, so the 32-byte digest always gives 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
