/*
 * Finds fields of a class by reflection that pass a TypeFilter or a type-name prefix, and makes
 * each match accessible. Each lookup goes through collectFields, which lists candidate fields with
 * listFields or getAllFields and keeps those a Matcher accepts. A Matcher skips the first `limit`
 * type matches and accepts every later one. The reusable filter, matcher and result list are
 * guarded by a lock on FieldFinder.class. That lock is shared by all instances, so only one lookup
 * that holds it runs at a time.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldFinder {
    /**
     * Created lazily and reused by findFieldOfType, which changes only its target type, so its
     * other settings keep their constructor defaults: exact type and limit 0.
     */
    private TypeFilter typeFilter;

    /**
     * Reused by collectFields(TypeFilter), whose setFilter call restarts the skip countdown on
     * every lookup.
     */
    private Matcher cachedMatcher;

    /**
     * Result list shared by findFieldByTypePrefix and findFirstField; each clears it before
     * collecting and reads it only while holding the class lock.
     */
    private List<Field> fieldCache;

    public static TypeFilter.Builder newBuilder() {
        return new TypeFilter.Builder();
    }

    public class Matcher {
        private TypeFilter filter;

        private int remaining;

        private Matcher() {
        }

        public final TypeFilter getFilter() {
            return filter;
        }

        public final void setFilter(TypeFilter filter) {
            this.filter = filter;
            remaining = filter.getLimit();
        }

        public boolean matches(Field field) {
            // A field must carry every required modifier bit and none of the excluded bits; for
            // example, required STATIC passes a PRIVATE|STATIC field, while excluded FINAL rejects
            // a FINAL one. With a null filter, nothing matches.
            if (filter == null || (field.getModifiers() & filter.getRequiredModifiers()) != filter.getRequiredModifiers() || (field.getModifiers() & filter.getExcludedModifiers()) != 0) {
                return false;
            }
            // The exclusion list is checked before the type test, so an excluded type is rejected
            // even when it is assignable to the target.
            if (filter.getExcludedTypes().contains(field.getType())) {
                return false;
            }
            // Exact mode needs the field type to equal the target; otherwise subtypes pass too, so
            // a View target accepts a TextView field.
            boolean typeMatch = filter.isExactType() ? field.getType().equals(filter.getTargetType()) : filter.getTargetType().isAssignableFrom(field.getType());
            if (typeMatch) {
                // With limit 2, the first two type matches only decrement remaining and return
                // false; the third and every later match return true, because remaining stays 0.
                if (remaining == 0) {
                    return true;
                }
                remaining--;
            }
            return false;
        }
    }

    public final Field findFieldByTypePrefix(Class<?> targetClass, final String variantName) {
        // This matcher ignores filters and the skip count; its filter is null, so listFields
        // returns only the declared fields of targetClass. The prefix test is case-insensitive and
        // runs on the fully qualified type name, so "java.lang.str" matches a String field.
        Matcher matcher = new Matcher() {
            @Override
            public final boolean matches(Field field) {
                return field.getType().getName().toLowerCase().startsWith(variantName.toLowerCase());
            }
        };
        synchronized (FieldFinder.class) {
            if (fieldCache == null) {
                fieldCache = new ArrayList<Field>();
            }
            fieldCache.clear();
            collectFields(targetClass, matcher, fieldCache);
            // Returns the first collected field, or null if none matched.
            return fieldCache.isEmpty() ? null : fieldCache.get(0);
        }
    }

    public final <T> Field findFieldOfType(Class<?> targetClass, Class<T> fieldType) {

        // The field cache and the matcher are shared, so every lookup takes the same lock.
        synchronized (FieldFinder.class) {
            if (typeFilter == null) {
                typeFilter = new TypeFilter();
            }
            typeFilter.setTargetType(fieldType);
            // findFirstField takes the same monitor again, which is allowed because Java monitors
            // are reentrant.
            return findFirstField(targetClass, typeFilter);
        }
    }

    public final Field findFirstField(Class<?> targetClass, TypeFilter typeFilter) {
        synchronized (FieldFinder.class) {
            if (fieldCache == null) {
                fieldCache = new ArrayList<Field>();
            }
            fieldCache.clear();

            collectFields(targetClass, typeFilter, fieldCache);
            return fieldCache.isEmpty() ? null : fieldCache.get(0);
        }
    }

    public final List<Field> findAllFields(Class<?> targetClass, TypeFilter typeFilter) {

        // Each call gets its own result list, but the shared matcher is still used under the lock
        // inside collectFields.
        List<Field> results = new ArrayList<Field>();
        collectFields(targetClass, typeFilter, results);
        return results;
    }

    private void collectFields(Class<?> type, TypeFilter filter, List<Field> results) {
        synchronized (FieldFinder.class) {
            if (cachedMatcher == null) {
                cachedMatcher = new Matcher();
            }
            // The filter must not be null here, because setFilter reads its limit.
            cachedMatcher.setFilter(filter);
            collectFields(type, cachedMatcher, results);
        }
    }

    private void collectFields(Class<?> type, Matcher matcher, List<Field> result) {
        // The matcher's filter decides how fields are listed: declared fields only, or a recursive
        // walk when the filter asks for one.
        for (Field field : listFields(type, matcher.getFilter())) {
            if (matcher.matches(field)) {
                // Made accessible so callers can read or write private fields they get back.
                field.setAccessible(true);
                result.add(field);
            }
        }
    }

    private static Field[] listFields(Class<?> clazz, TypeFilter filter) {
        if (filter != null && filter.isRecursive()) {
            // The recursive path passes no excluded interfaces to getAllFields.
            return getAllFields(clazz, filter.isRecursive(), filter.getDepth(), null);
        }

        // No recursion
        try {
            return clazz.getDeclaredFields();
        } catch (Error e) {
            // If listing declared fields throws an Error, only public fields are returned,
            // inherited ones included.
            return clazz.getFields();
        }
    }

    public static Field[] getAllFields(Class<?> clazz, boolean includeSuper, int maxDepth, List<String> excludedInterfaces) {


        // Climbs from clazz to the first class that ReflectUtils.isEligible accepts; if none is
        // found, clazz ends as null and an empty array is returned.
        while (clazz != null) {
            if (ReflectUtils.isEligible(clazz, excludedInterfaces)) {
                break;
            }

            clazz = clazz.getSuperclass();
        }

        Field[] fields = new Field[0];
        if (clazz != null) {

            Field[] declaredFields = new Field[0];
            Field[] superFields = new Field[0];
            try {
                // Each reflective listing has its own catch, so if one throws an Error the other
                // can still contribute fields.
                declaredFields = clazz.getDeclaredFields();
            } catch (Error err) {
            }
            try {
                superFields = clazz.getFields();
            } catch (Error err) {
            }

            fields = ReflectUtils.mergeFields(declaredFields, superFields);

            if (includeSuper) {

                Class<?> superClass = clazz.getSuperclass();
                int currentDepth = 0;
                // maxDepth counts the superclasses merged above the eligible class: 0 merges none
                // and 2 merges two. A negative depth such as -1 never equals the counter, so the
                // whole chain is merged.
                while (superClass != null && currentDepth != maxDepth) {
                    try {
                        fields = ReflectUtils.mergeFields(fields, superClass.getDeclaredFields());
                    } catch (Error err) {
                    }
                    try {
                        fields = ReflectUtils.mergeFields(fields, superClass.getFields());
                    } catch (Error err) {
                    }
                    superClass = superClass.getSuperclass();
                    currentDepth++;

                }
            }
        }
        return fields;
    }

}
