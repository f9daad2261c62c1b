/*
 * Serves two roles. An instance wraps a ConnectorScript and an optional parent, forming a chain in
 * which list getters join the node's values with its ancestors' and name lookups stop at the
 * nearest node that defines the name. Static methods find the methods of a class that pass a
 * MethodFilter, using the same required and excluded modifiers and skip-count rules as
 * FieldFinder. Each method lookup builds its own MethodMatcher, so no lock is needed.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodFinder {
    private MethodFinder parent;
    private ConnectorScript config;

    /**
     * Leaves config null, but every chain getter reads config, so this instance must not be used
     * for them.
     */
    public MethodFinder() {
    }

    public MethodFinder(ConnectorScript script, MethodFinder parent) {
        this.config = script;
        this.parent = parent;
    }

    public final List<String> getTrackingTags() {
        // The node's own tags come first, then each ancestor's in order up the chain; duplicates
        // are kept.
        List<String> tags = new ArrayList<>(config.getTrackingTags());
        if (parent != null) {
            tags.addAll(parent.getTrackingTags());
        }
        return tags;
    }

    public final List<AdEntry2> getAdEntries() {
        List<AdEntry2> entries = new ArrayList<>(config.getAdEntries());
        if (parent != null) {
            entries.addAll(parent.getAdEntries());
        }
        return entries;
    }

    /**
     * Walks up the chain and returns the nearest definition: if both child and parent define a
     * name, the child's wins. Returns null if no node defines it.
     */
    public final FunctionCall findRule(String name) {
        MethodFinder node = this;
        FunctionCall rule;
        do {
            rule = node.config.getRules().get(name);
            if (rule != null) {
                return rule;
            } else {
                node = node.parent;
            }
        } while (node != null);
        return rule;
    }

    public final FeatureFlag findFlag(String name) {
        MethodFinder node = this;
        FeatureFlag flag;
        do {
            flag = node.config.getFlags().get(name);
            if (flag != null) {
                return flag;
            } else {
                node = node.parent;
            }
        } while (node != null);
        return flag;
    }

    public final String getClientKey() {
        return config.getClientKey();
    }

    public final MethodFinder getParent() {
        return parent;
    }

    public static final class MethodMatcher {
        private MethodFilter filter;

        private MethodMatcher() {
        }

        private int remaining;

        public final void setFilter(MethodFilter filter) {
            this.filter = filter;
            // The filter's count is the number of matches skipped before acceptance begins, so
            // setFilter must run before matching.
            this.remaining = filter.getCount();
        }

        public final MethodFilter getFilter() {
            return filter;
        }

        public final boolean matches(Method method) {
            if (filter == null || (method.getModifiers() & filter.getRequiredModifiers()) != filter.getRequiredModifiers() || (method.getModifiers() & filter.getExcludedModifiers()) != 0) {
                return false;
            }
            List<Class> registeredClasses = filter.getRegisteredClasses();
            // Methods whose return type is one of the registered classes are rejected.
            if (registeredClasses.contains(method.getReturnType())) {
                return false;
            }
            Class<?>[] parameters = method.getParameterTypes();
            // An index of -1 allows any number of parameters; any other value must equal the
            // count, so 2 rejects a one-argument method.
            if (filter.getIndex() != -1 && filter.getIndex() != parameters.length) {
                return false;
            }
            List<Class> classes = filter.getClasses();
            // When parameter classes are given, they must equal the method's parameter types
            // position by position; subtypes do not match.
            if (classes != null) {
                if (classes.size() != parameters.length) {
                    return false;
                }
                for (int i2 = 0; i2 < classes.size(); i2++) {
                    if (!classes.get(i2).equals(parameters[i2])) {
                        return false;
                    }
                }
            }
            // With no type set, any return type passes. Otherwise isEnabled selects an exact
            // return-type match over an assignable one.
            boolean r1 = filter.getType() != null
                    ? filter.isEnabled()
                            ? method.getReturnType().equals(filter.getType())
                            : filter.getType().isAssignableFrom(method.getReturnType())
                    : true;
            if (r1) {
                // Same skip rule as fields: with count 1, the first match is dropped and every
                // later one is accepted.
                if (remaining == 0) {
                    return true;
                }
                remaining--;
            }
            return false;

        }
    }

    public static List<Method> findMethods(Class<?> clazz, MethodFilter filter) {
        List<Method> list = new ArrayList<>();
        collectMethods(clazz, filter, list);
        return list;
    }

    public static Method findFirstMethod(Class<?> clazz, MethodFilter filter) {
        List<Method> list = new ArrayList<>();
        collectMethods(clazz, filter, list);
        return list.isEmpty() ? null : list.get(0);
    }

    private static void collectMethods(Class<?> clazz, MethodFilter filter, List<Method> list) {
        MethodMatcher matcher = new MethodMatcher();
        matcher.setFilter(filter);
        collectMethods(clazz, matcher, list);
    }

    private static void collectMethods(Class<?> clazz, MethodMatcher matcher, List<Method> list) {
        MethodFilter filter = matcher.getFilter();
        // Without recursion, only methods declared by clazz are checked, so inherited public
        // methods are left out.
        List<Method> methods = (filter == null || !filter.isRecursive()) ? Arrays.asList(clazz.getDeclaredMethods()) : listMethods(clazz, filter.isRecursive(), filter.getDepth());
        for (Method method : methods) {
            if (matcher.matches(method)) {
                list.add(method);
            }
        }
    }

    private static List<Method> listMethods(Class<?> clazz, boolean recursive, int depth) {
        Method[] list = new Method[0];
        if (clazz != null) {
            // Starts from the class's declared methods merged with its public methods, inherited
            // ones included.
            list = ReflectUtils.mergeMethods(clazz.getDeclaredMethods(), clazz.getMethods());
            if (!recursive) {
                return Arrays.asList(list);
            }
            Class<?> superClass = clazz.getSuperclass();
            int currentDepth = 0;
            // Depth counts superclasses as in FieldFinder.getAllFields, so -1 walks the whole
            // chain. Unlike the field walk, an Error thrown by reflection here reaches the caller.
            while (superClass != null && currentDepth != depth) {
                list = ReflectUtils.mergeMethods(ReflectUtils.mergeMethods(list, superClass.getDeclaredMethods()), superClass.getMethods());
                superClass = superClass.getSuperclass();
                currentDepth++;
            }
        }
        return Arrays.asList(list);
    }
}
