/*
 * createBridge wraps target in a dynamic proxy of one interface, loaded by that interface's class
 * loader. The proxy's handler reports each interface call to an InvocationContext and then
 * forwards it. isBridge recognises such proxies by their handler type.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Makes the objects a script hands to a page: a proxy of an interface that tells the script of
 * each call, then makes it on the real object.
 */
final class JsBridgeFactory {
    private JsBridgeFactory() {
    }

    static Object createBridge(Class type, final Object target, final InvocationContext context) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new Bridge(target, context));
    }

    static boolean isBridge(Object object) {
        return object != null && Proxy.isProxyClass(object.getClass())
                && Proxy.getInvocationHandler(object) instanceof Bridge;
    }

    /** Reports each call to the context, then makes it on the target. */
    private static final class Bridge implements InvocationHandler {
        private final Object target;
        private final InvocationContext context;

        Bridge(Object target, InvocationContext context) {
            this.target = target;
            this.context = context;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // equals, hashCode and toString run on the handler itself, so they are neither
            // reported nor forwarded.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            // A call with no arguments arrives with null args, so an empty list is sent instead;
            // the copy keeps the context from altering the array passed on to the target.
            List<Object> values = args == null ? new ArrayList<Object>() : new ArrayList<Object>(Arrays.asList(args));
            // The report comes before the call, so the context sees it even when the target
            // throws.
            context.onMessage(method.getName(), values);
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Unwrapped so the caller gets the target's own exception rather than the
                // reflection wrapper.
                throw e.getCause();
            }
        }
    }
}
