/*
 * A static-only holder of a decoder lock and cursor, plus DecoderMath helpers that build strings
 * in a builder the caller supplies and step an index around a ring.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Decoder lock and cursor, and the small string-building and index helpers the package shares.
 */
final class Strings {
    static final Object lock = new Object();
    static int index;

    private Strings() {
    }

    static final class DecoderMath {
        private DecoderMath() {
        }

        /** Appends first, then second, to builder and returns the text. */
        static String concat(String first, Object second, StringBuilder builder) {
            // builder is appended to, not cleared, so the result also includes whatever it already
            // held.
            return builder.append(first).append(second).toString();
        }

        /** Appends text to builder and returns the whole. */
        static String concat(String text, StringBuilder builder) {
            return builder.append(text).toString();
        }

        static StringBuilder newBuilder(String start) {
            return new StringBuilder(start);
        }

        /** Moves an index step places back on a ring of the given size. */
        static int wrapIndex(int index, int size, int step, int modulus) {
            // size is added before step is subtracted so the sum stays non-negative when step
            // exceeds index: index 1, size 5, step 3, modulus 5 gives (1+5-3)%5 = 3.
            return (index + size - step) % modulus;
        }
    }
}
