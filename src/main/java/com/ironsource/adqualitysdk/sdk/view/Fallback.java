/*
 * Resolves a function name against the command libraries in the order they were given. For each
 * public method with that name, bind tries to fill every parameter, and the first method that
 * binds is invoked, on the library or statically. A method with any parameter type other than List
 * or VariableScope is skipped. If nothing binds, an IllegalArgumentException names the function.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Calls a function that neither the scope nor the rules define: the method of that name in one of
 * the command libraries. The method's parameters are filled by type: the execution context
 * (VariableScope), the argument list (List), then the calling scope (a VariableScope after the list).
 */
public final class Fallback {
    private final List<CommandBase> libraries;

    public Fallback(CommandBase... libraries) {
        // The varargs array is copied into a new list, so later changes to the caller's array do
        // not affect lookups.
        this.libraries = new ArrayList<>(Arrays.asList(libraries));
    }

    public Object handle(VariableScope context, String name, List<Object> args, VariableScope scope) {
        for (CommandBase library : libraries) {
            for (Method method : library.getClass().getMethods()) {
                // Methods inherited from Object are excluded, so zero-parameter ones such as
                // hashCode or getClass cannot bind and run.
                if (!method.getName().equals(name) || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                Object[] values = bind(method.getParameterTypes(), context, args, scope);
                if (values == null) {
                    continue;
                }
                try {
                    return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : library, values);
                } catch (Exception e) {
                    // Any failure is wrapped with the function name, including an exception the
                    // method itself throws. The search stops at the first method that binds, even
                    // if that call fails.
                    throw new IllegalStateException(name + " failed", e);
                }
            }
        }
        throw new IllegalArgumentException("no function " + name);
    }

    private static Object[] bind(Class<?>[] types, VariableScope context, List<Object> args, VariableScope scope) {
        Object[] values = new Object[types.length];
        boolean listSeen = false;
        boolean contextSeen = false;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == List.class) {
                values[i] = args;
                listSeen = true;
            } else if (types[i] == VariableScope.class) {
                // The first VariableScope gets context; a later one, or any after the List, gets
                // scope. For example, (VariableScope, List, VariableScope) receives context, args,
                // scope, while (List, VariableScope) receives args, scope.
                values[i] = listSeen || contextSeen ? scope : context;
                contextSeen = true;
            } else {
                return null;
            }
        }
        return values;
    }
}
