/*
 * Holds one interpreter value and converts it to a truth value or a number on demand. The escaped
 * flag belongs to the instance, not the value, so wrapping an existing Variant gives a fresh
 * wrapper that starts unescaped.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * A value the interpreter passes around, with the flag that a return statement raises so that
 * the enclosing blocks stop.
 */
public class Variant {
    private final Object value;
    private boolean escaped;

    /** Wraps value; a Variant passed in gives its value, not its flag. */
    public Variant(Object value) {
        this.value = value instanceof Variant ? ((Variant) value).value : value;
    }

    public final Object getValue() {
        return value;
    }

    /** Truthiness: null, false, zero, NaN and the empty string are false; anything else is true. */
    public final boolean asBoolean() {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            // NaN compares unequal to zero, so it needs its own check to count as false.
            return number != 0 && !Double.isNaN(number);
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() > 0;
        }
        return true;
    }

    /**
     * The value as a number: a Number as it is, a boolean as 1 or 0, a numeric text as an Integer,
     * a Long or a Double, any other text as NaN, and null as 0.
     */
    public final Number asNumber() {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        // Any other object is read through its toString, and surrounding whitespace is dropped, so
        // " 12 " parses like "12".
        String text = value.toString().trim();
        try {
            long number = Long.parseLong(text);
            // A long that survives the int cast unchanged, such as 42, comes back as an Integer,
            // while 3000000000 stays a Long.
            if (number == (int) number) {
                return (int) number;
            }
            return number;
        } catch (NumberFormatException notWhole) {
            try {
                // Text such as "2.5" or "1e3" fails parseLong and is read here, while "abc" fails
                // both parses and becomes NaN.
                return Double.valueOf(text);
            } catch (NumberFormatException notNumber) {
                return Double.NaN;
            }
        }
    }

    public final boolean isEscaped() {
        return escaped;
    }

    /**
     * Returns the same instance so a result can be flagged and handed back in one expression.
     */
    public final Variant setEscaped(boolean escaped) {
        this.escaped = escaped;
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
