/*
 * Reads object state by reflection for the rule scripts. readProperty and readPath look fields up
 * by name, climbing the superclass chain, and return text or null. findFirst and findAll walk the
 * object graph from a target: they wrap each field, collection and map in a
 * ReflectiveFieldAccessor and test it with the RuleSet predicate down to the rule's depth. One
 * identity map per walk stops cycles and repeated visits. The static helpers select fields with a
 * TypeFilter through FieldFinder instead of by name.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Reads values out of objects by reflection: a named field, a path of field names, or every value
 * a RuleSet accepts while walking the object's fields, collections and maps.
 */
final class FieldReader {
    private final FieldFinder fieldFinder = new FieldFinder();

    /** The text of the field called name, on target or, when target is a Class, the static field. */
    String readProperty(Object target, String name) {
        Object value = readField(target, name);
        // A missing field and a field holding null both give null; any other value goes through
        // String.valueOf. target must not be null.
        return value != null ? String.valueOf(value) : null;
    }

    /** The text of the value reached by following the field names of path from target. */
    String readPath(Object target, JSONArray path) {
        Object value = target;
        // The walk stops as soon as a step yields null, so a missing field anywhere along the path
        // gives null. For a path [a, b] it reads target.a and then that value's b.
        for (int i = 0; i < path.length() && value != null; i++) {
            value = readField(value, path.optString(i));
        }
        return value != null ? String.valueOf(value) : null;
    }

    /** The first value found in target that rule's predicate accepts, or null. */
    FieldValue findFirst(Object target, RuleSet rule) {
        List<FieldValue> found = new ArrayList<>();
        // A fresh identity map for each call keeps visits from one search out of the next.
        walk(target, rule, null, rule.getDepth(), found, true, new IdentityHashMap<Object, Boolean>());
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every value found in target that rule's predicate accepts. */
    List<FieldValue> findAll(Object target, RuleSet rule) {
        List<FieldValue> found = new ArrayList<>();
        walk(target, rule, null, rule.getDepth(), found, false, new IdentityHashMap<Object, Boolean>());
        return found;
    }

    /**
     * The value of the first field of cls that filter accepts, read on target (a static field when
     * target is null); a non-null argument is stored into the field first.
     */
    static Object invokeMethod(Class cls, Object target, TypeFilter filter, Object argument) {
        if (cls == null || filter == null) {
            return null;
        }
        Field field = new FieldFinder().findFirstField(cls, filter);
        if (field == null) {
            return null;
        }
        try {
            field.setAccessible(true);
            // A null argument means read-only, so null can never be stored through this method.
            if (argument != null) {
                // Setting a final or wrongly typed field throws, and the catch turns that into
                // null.
                field.set(target, argument);
            }
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }

    /** The values of all fields of cls that filter accepts, read on target. */
    static List<Object> toInvocationArgs(Class cls, Object target, TypeFilter filter) {
        List<Object> values = new ArrayList<>();
        if (cls == null || filter == null) {
            return values;
        }
        for (Field field : new FieldFinder().findAllFields(cls, filter)) {
            try {
                field.setAccessible(true);
                // Static fields are read without a receiver, so they work even when target is
                // null. A read that fails adds null, which keeps exactly one entry per matched
                // field.
                values.add(field.get(Modifier.isStatic(field.getModifiers()) ? null : target));
            } catch (Exception e) {
                values.add(null);
            }
        }
        return values;
    }

    private Object readField(Object target, String name) {
        // For a Class target, owner is null, so reading an instance field of that class fails and
        // gives null.
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        Object owner = target instanceof Class ? null : target;
        // The search climbs from the class through its superclasses, so a subclass field hides a
        // parent field with the same name.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(Modifier.isStatic(field.getModifiers()) ? null : owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    private void walk(Object target, RuleSet rule, FieldValue source, int depth, List<FieldValue> found,
                      boolean firstOnly, Map<Object, Boolean> seen) {
        // seen compares by identity rather than equals. Two equal but distinct objects are
        // therefore both walked, while a cycle back to the same object stops. With firstOnly, the
        // walk also ends once anything has been found.
        if (target == null || seen.containsKey(target) || firstOnly && !found.isEmpty()) {
            return;
        }
        seen.put(target, Boolean.TRUE);
        List<FieldValue> children = new ArrayList<>();
        // A collection or map becomes a single child whose elements are walked below it. Any other
        // object contributes one child per field that is neither static nor primitive.
        if (target instanceof Collection) {
            children.add(new ReflectiveFieldAccessor((Collection) target, target, source));
        } else if (target instanceof Map) {
            children.add(new ReflectiveFieldAccessor((Map) target, target, source));
        } else if (!target.getClass().isPrimitive() && !(target instanceof String) && !(target instanceof Number)
                && !(target instanceof Boolean)) {
            for (Field field : FieldFinder.getAllFields(target.getClass(), true, -1, null)) {
                if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                field.setAccessible(true);
                children.add(new ReflectiveFieldAccessor(field, target, source));
            }
        }
        for (FieldValue child : children) {
            Object value = child.getValue();
            // A child is tested only when its value is non-null. Descent happens whether or not it
            // matched, so in findAll a match does not stop the search below it.
            if (value != null && rule.getPredicate().test(child)) {
                found.add(child);
                if (firstOnly) {
                    return;
                }
            }
            // With depth 2, the fields of target, of their values, and of those values' values are
            // tested, and nothing deeper is entered. A negative depth never reaches 0, so only
            // seen ends the walk.
            if (depth != 0) {
                if (value instanceof Collection) {
                    for (Object item : (Collection) value) {
                        walk(item, rule, child, depth - 1, found, firstOnly, seen);
                    }
                } else if (value instanceof Map) {
                    for (Object item : ((Map) value).values()) {
                        walk(item, rule, child, depth - 1, found, firstOnly, seen);
                    }
                } else if (child.getField() != null) {
                    walk(value, rule, child, depth - 1, found, firstOnly, seen);
                }
            }
        }
    }
}
