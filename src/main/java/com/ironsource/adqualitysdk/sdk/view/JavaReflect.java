/*
 * Builds objects and calls methods through reflection for script code. One constructor path needs
 * exact parameter types, and the other takes a constructor whose parameters ReflectUtils.accepts
 * for the values. invokeMethod lets ReflectUtils.findMethod choose the method.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Creates objects and calls methods for the scripts, choosing the member by the arguments.
 */
final class JavaReflect {
    private JavaReflect() {
    }

    /** A new cls made with the constructor of exactly the given parameter types. */
    static Object newInstance(Class cls, List<Object> values, Class[] types) throws Exception {
        Constructor constructor = cls.getDeclaredConstructor(types);
        // Needed so that non-public constructors can be called too.
        constructor.setAccessible(true);
        return constructor.newInstance(values.toArray());
    }

    /** A new cls made with the first constructor that accepts values. */
    static Object newInstance(Class cls, List<Object> values) throws Exception {
        // getDeclaredConstructors returns constructors in no particular order, so when several
        // accept the values, which one runs is not fixed.
        for (Constructor constructor : cls.getDeclaredConstructors()) {
            if (ReflectUtils.accepts(constructor.getParameterTypes(), values)) {
                constructor.setAccessible(true);
                return constructor.newInstance(values.toArray());
            }
        }
        // The message joins the class name and the list's text, such as a name followed by [1, x].
        throw new NoSuchMethodException(cls.getName() + values);
    }

    /** The result of calling the method name on object with params, or null when there is none. */
    static Object invokeMethod(Object object, String name, List<Object> params) {
        try {
            Method method = ReflectUtils.findMethod(object, name, params);
            if (method == null) {
                return null;
            }
            // A Class receiver means a static call, so the receiver passed is null.
            return method.invoke(object instanceof Class ? null : object, params.toArray());
        } catch (Exception e) {
            // Every failure, including an exception thrown by the method itself, gives null, so a
            // null result cannot be told apart from a method that returns null or void.
            return null;
        }
    }
}
