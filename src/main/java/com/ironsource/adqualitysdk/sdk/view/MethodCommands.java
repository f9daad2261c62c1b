/*
 * Commands that build a MethodFilter and use it with MethodFinder to look up reflected methods.
 * Both lookups take the target at index 0 and the filter at index 1.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodCommands extends CommandBase {

    public static MethodFilter.Builder createMethodBuilder() {
        return new MethodFilter.Builder();
    }

    public static List<Method> getMethods(List<Object> args) {
        MethodFilter builder = getArg(args, 1, MethodFilter.class);
        // A Class at index 0 is searched directly and any other object by its runtime class, so
        // String.class and "abc" both search String.
        return MethodFinder.findMethods(args.get(0) instanceof Class
                ? getArg(args, 0, Class.class) : getArg(args, 0, Object.class).getClass(), builder);
    }

    public static Method getMethod(List<Object> args) {
        MethodFilter builder = getArg(args, 1, MethodFilter.class);
        return MethodFinder.findFirstMethod(args.get(0) instanceof Class
                ? getArg(args, 0, Class.class) : getArg(args, 0, Object.class).getClass(), builder);
    }
}
