/*
 * Resolves classes and methods by reflection for callers that know only names and argument values,
 * and merges member arrays without duplicates. findMethod relies on accepts, which uses box to
 * compare primitive parameter types with boxed argument values. loadClass turns an absent class
 * into null instead of an exception.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Small reflection helpers: class loading, method lookup by arguments, and merging member lists.
 */
final class ReflectUtils {
    private ReflectUtils() {
    }

    /** The class called name, initialized or not; null when it is absent. */
    static Class<?> loadClass(String name, boolean initialize) {
        try {
            // Uses this class's own loader. LinkageError is caught as well, so a class that is
            // present but fails to link or initialize also yields null.
            return Class.forName(name, initialize, ReflectUtils.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    /**
     * The method called name of target (a Class, or an object whose class is searched) that takes
     * args, made accessible.
     */
    static Method findMethod(Object target, String name, List<Object> args) {
        // A Class target is searched itself, not java.lang.Class; a null target throws
        // NullPointerException here.
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        // Walks up the superclasses and returns the first match, so a subclass method wins over a
        // superclass one. Overloads within one class are tried in getDeclaredMethods order, which
        // has no particular order, and interfaces are not searched.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    /** Whether values can be passed as arguments of the given parameter types. */
    static boolean accepts(Class<?>[] types, List<Object> values) {
        if (types.length != values.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object value = values.get(i);
            // A null value fits any reference parameter but no primitive one. For example, an
            // Integer matches int or Integer but not long, because no widening is applied.
            if (value == null ? types[i].isPrimitive() : !box(types[i]).isInstance(value)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        // Only char is left once the other seven primitives are ruled out.
        return Character.class;
    }

    /** Whether the field search may start at cls: it is not one of the excluded class names. */
    static boolean isEligible(Class<?> cls, List<String> excluded) {
        // A null exclusion list excludes nothing.
        return excluded == null || !excluded.contains(cls.getName());
    }

    static Field[] mergeFields(Field[] first, Field[] second) {
        // Keeps the first-seen order and drops duplicates by Field.equals, so the result is
        // first's fields followed by any new ones from second.
        Set<Field> merged = new LinkedHashSet<>();
        for (Field field : first) {
            merged.add(field);
        }
        for (Field field : second) {
            merged.add(field);
        }
        return merged.toArray(new Field[0]);
    }

    static Method[] mergeMethods(Method[] first, Method[] second) {
        Set<Method> merged = new LinkedHashSet<>();
        for (Method method : first) {
            merged.add(method);
        }
        for (Method method : second) {
            merged.add(method);
        }
        return merged.toArray(new Method[0]);
    }
}
