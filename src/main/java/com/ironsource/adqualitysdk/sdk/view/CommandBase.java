/*
 * Gives script command libraries typed, checked access to positional argument lists, turning a
 * mismatch into an IllegalArgumentException rather than a ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the script command libraries: typed access to the arguments a script passes.
 */
public class CommandBase {
    /**
     * The argument at index as type; a Number is converted to the wanted number type, and a
     * missing or mistyped argument throws IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getArg(List<Object> args, int index, Class<T> type) {
        if (index >= args.size()) {
            throw new IllegalArgumentException("missing argument " + index);
        }
        Object value = args.get(index);
        // A null argument is returned as null for any type, so callers asking for Integer must
        // still handle null.
        if (value == null || type.isInstance(value)) {
            return (T) value;
        }
        // Only Integer, Long, Double and Float are converted. Example: Double 2.9 asked as Integer
        // gives 2, since intValue truncates; asked as Short it falls through and throws.
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Integer.class) {
                return (T) Integer.valueOf(number.intValue());
            }
            if (type == Long.class) {
                return (T) Long.valueOf(number.longValue());
            }
            if (type == Double.class) {
                return (T) Double.valueOf(number.doubleValue());
            }
            if (type == Float.class) {
                return (T) Float.valueOf(number.floatValue());
            }
        }
        throw new IllegalArgumentException("argument " + index + " is " + value.getClass().getName()
                + ", not " + type.getName());
    }

    /** Whether the argument at index exists and is of type. */
    public static boolean isArgOfType(List<Object> args, int index, Class<?> type) {
        // A null argument counts as not of type, because isInstance is false for null.
        return index < args.size() && type.isInstance(args.get(index));
    }

    /** A copy of the arguments from index on. */
    public static List<Object> argsFrom(List<Object> args, int index) {
        // The copy is detached from args; an index at or past the end gives an empty list.
        return index < args.size() ? new ArrayList<>(args.subList(index, args.size())) : new ArrayList<>();
    }
}
