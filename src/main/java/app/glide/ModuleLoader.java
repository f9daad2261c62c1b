/*
 * Builds a ConfigModule from a fully qualified class name by reflection. It loads the class, calls
 * its no-argument constructor and checks the new object's type. Every failure becomes an unchecked
 * exception, so callers never receive null.
 */
package app.glide;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class ModuleLoader {
    public static ConfigModule instantiate(String className) {
        Class clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object module;
        try {
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            // throwInstantiationError always throws, so the return null after each call is never
            // reached; it is there only so the method compiles.
            throwInstantiationError(clazz, e);
            return null;
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
            return null;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
            return null;
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
            return null;
        }
        // A class that loads and constructs but does not implement ConfigModule is rejected here,
        // rather than failing later at the caller's cast.
        if (!(module instanceof ConfigModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
        return (ConfigModule) module;
    }

    public static void throwInstantiationError(Class clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
