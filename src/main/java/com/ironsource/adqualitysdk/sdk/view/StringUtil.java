/*
 * Turns interpreter text into canonical names or typed values; parseValue tries boolean, then
 * whole number, then decimal, and interns whatever is left.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Names and texts as the interpreter keeps them.
 */
final class StringUtil {
    private StringUtil() {
    }

    /** The canonical (interned) copy of a name, so that names compare by identity too. */
    static String normalize(String text) {
        return text == null ? null : text.intern();
    }

    /** A text read as the value it spells: true or false, a whole number, a decimal, or else itself. */
    static Object parseValue(String text) {
        if (text == null) {
            return null;
        }
        // Only the exact lowercase spellings count, so "True" stays a string.
        if ("true".equals(text) || "false".equals(text)) {
            return Boolean.valueOf(text);
        }
        try {
            long number = Long.parseLong(text);
            // Whole numbers that fit in an int become Integer and larger ones Long: "42" gives
            // Integer 42, "3000000000" gives Long 3000000000.
            return number == (int) number ? Integer.valueOf((int) number) : Long.valueOf(number);
        } catch (NumberFormatException notWhole) {
            try {
                // Reached for text such as "1.5" or "1e3", which Double accepts; text that Double
                // also rejects falls through to an interned string.
                return Double.valueOf(text);
            } catch (NumberFormatException notNumber) {
                return normalize(text);
            }
        }
    }
}
