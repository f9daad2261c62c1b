/*
 * Exposes reflection helpers to scripts. Each method unpacks a positional argument list with
 * getArg and delegates to the FieldReader obtained from SdkRegistry. findFirst and findAll wrap
 * the filter's own condition in a predicate that carries the caller's scopes and every argument
 * from position 2 on, so matching runs in script context. findValue and collectValues unwrap the
 * resulting FieldValues. The static methods choose between class-level and instance-level access
 * from argument types and list length.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public final class ReflectFunctions extends CommandBase {
    public final <T> FieldValue<T> findFirst(VariableScope context, VariableScope scope, List<Object> list) {
        Object target = getArg(list, 0, Object.class);
        ScriptFilter scriptFilter = getArg(list, 1, ScriptFilter.class);
        List<Object> extraArgs = argsFrom(list, 2);
        // Without a filter no search runs and null is returned; findValue turns this into a null
        // value.
        if (scriptFilter != null) {
            // The matcher receives a predicate that calls back into this same filter's condition,
            // so each candidate is judged with the scopes and extra arguments captured here.
            return SdkRegistry.getInstance().getFieldReader().findFirst(target, scriptFilter.createMatcher(new FindFirstPredicate(scriptFilter, context, scope, extraArgs)));
        }
        return null;
    }

    public final List<FieldValue> findAll(VariableScope context, VariableScope scope, List<Object> list) {
        Object target = getArg(list, 0, Object.class);
        ScriptFilter scriptFilter = getArg(list, 1, ScriptFilter.class);
        List<Object> extraArgs = argsFrom(list, 2);
        if (scriptFilter != null) {
            return SdkRegistry.getInstance().getFieldReader().findAll(target, scriptFilter.createMatcher(new FindAllPredicate(scriptFilter, context, scope, extraArgs)));
        }
        return null;
    }

    public final Object findValue(VariableScope context, VariableScope scope, List<Object> list) {
        FieldValue firstValue = findFirst(context, scope, list);
        // Null means either that nothing matched or that no filter was given; the two cases are
        // not told apart.
        return firstValue != null ? firstValue.getValue() : null;
    }

    public final List<Object> collectValues(VariableScope context, VariableScope scope, List<Object> list) {
        List<Object> values = new ArrayList<>();
        List<FieldValue> found = findAll(context, scope, list);
        // A null result from findAll is treated as empty and null entries are skipped, so the
        // returned list is never null but may be empty.
        for (FieldValue fieldValue : found != null ? found : Collections.<FieldValue>emptyList()) {
            if (fieldValue != null) {
                values.add(fieldValue.getValue());
            }
        }
        return values;
    }

    /**
     * The type of argument 0 picks the mode. A Class reads the property named by argument 1 from
     * that class. Otherwise argument 0 is an instance and argument 1 decides the call: a List or
     * JSONArray goes to readPath, and anything else is read as a single property name. For
     * example, [obj, ["a","b"]] goes to readPath, while [obj, "a"] goes to readProperty.
     */
    public static String getPropertyValue(List<Object> list) {
        if (list.get(0) instanceof Class) {
            Class cls = getArg(list, 0, Class.class);
            String name = getArg(list, 1, String.class);
            return SdkRegistry.getInstance().getFieldReader().readProperty(cls, name);
        }
        Object target = getArg(list, 0, Object.class);
        JSONArray array;
        if (list.get(1) instanceof List) {
            // The List is wrapped in a JSONArray so both sequence forms reach readPath the same
            // way.
            array = new JSONArray(getArg(list, 1, List.class));
            return SdkRegistry.getInstance().getFieldReader().readPath(target, array);
        } else if (list.get(1) instanceof JSONArray) {
            array = getArg(list, 1, JSONArray.class);
            return SdkRegistry.getInstance().getFieldReader().readPath(target, array);
        } else {
            String name = getArg(list, 1, String.class);
            return SdkRegistry.getInstance().getFieldReader().readProperty(target, name);
        }
    }

    /**
     * Arguments are decoded by list size. Size 2 is [classOrTarget, filter]. Size 3 is [Class,
     * target, filter], [Class, filter, argument] or [target, filter, argument]. Size 4 is [Class,
     * target, filter, argument]. When only a target is given, its runtime class is used. Any other
     * size reaches the call with everything still null.
     */
    public static Object invokeMethod(List<Object> list) {
        Class cls = null;
        Object target = null;
        TypeFilter typeFilter = null;
        Object argument = null;
        switch (list.size()) {
            case 2:
                if (list.get(0) instanceof Class) {
                    cls = getArg(list, 0, Class.class);
                } else {
                    target = getArg(list, 0, Object.class);
                    // In the two-element form a null target leaves the class null instead of
                    // failing here.
                    cls = target == null ? null : target.getClass();
                }
                typeFilter = getArg(list, 1, TypeFilter.class);
                break;
            case 3:
                if (list.get(0) instanceof Class) {
                    cls = getArg(list, 0, Class.class);
                    // With a Class first, the type of element 1 tells [Class, target, filter],
                    // which breaks out here, from [Class, filter, argument], which falls through
                    // to the shared assignments below.
                    if (!(list.get(1) instanceof TypeFilter)) {
                        target = getArg(list, 1, Object.class);
                        typeFilter = getArg(list, 2, TypeFilter.class);
                        break;
                    }
                } else {
                    target = getArg(list, 0, Object.class);
                    cls = target.getClass();
                }
                typeFilter = getArg(list, 1, TypeFilter.class);
                argument = getArg(list, 2, Object.class);
                break;
            case 4:
                cls = getArg(list, 0, Class.class);
                target = getArg(list, 1, Object.class);
                typeFilter = getArg(list, 2, TypeFilter.class);
                argument = getArg(list, 3, Object.class);
                break;
        }
        // The registry lookup's result is discarded, and the call goes through the static
        // FieldReader method.
        SdkRegistry.getInstance().getFieldReader();
        return FieldReader.invokeMethod(cls, target, typeFilter, argument);
    }

    /**
     * Uses the same decoding as invokeMethod but has no trailing argument. Two or three elements
     * resolve the class, an optional target and the filter; any other size passes all nulls to
     * FieldReader.toInvocationArgs.
     */
    public static List<Object> toInvocationArgs(List<Object> list) {
        Class cls = null;
        Object target = null;
        TypeFilter typeFilter = null;
        switch (list.size()) {
            case 2:
                if (list.get(0) instanceof Class) {
                    cls = getArg(list, 0, Class.class);
                } else {
                    target = getArg(list, 0, Object.class);
                    if (target != null) {
                        cls = target.getClass();
                    }
                }
                typeFilter = getArg(list, 1, TypeFilter.class);
                break;
            case 3:
                if (list.get(0) instanceof Class) {
                    cls = getArg(list, 0, Class.class);
                    if (list.get(1) instanceof TypeFilter) {
                        typeFilter = getArg(list, 1, TypeFilter.class);
                    } else {
                        target = getArg(list, 1, Object.class);
                        typeFilter = getArg(list, 2, TypeFilter.class);
                    }
                } else {
                    target = getArg(list, 0, Object.class);
                    cls = target.getClass();
                    typeFilter = getArg(list, 1, TypeFilter.class);
                }
                break;
        }
        SdkRegistry.getInstance().getFieldReader();
        return FieldReader.toInvocationArgs(cls, target, typeFilter);
    }

    public static ScriptFilter.Binding createBinding(List<Object> list) {
        // Position 0 supplies the List and position 1 an Integer, which is unboxed before the
        // binding is built.
        return new ScriptFilter.Binding(getArg(list, 0, List.class), getArg(list, 1, Integer.class).intValue());
    }
}
