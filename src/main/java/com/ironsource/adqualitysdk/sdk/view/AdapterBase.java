/*
 * Base for per-network adapters that a script drives by name. getMethodHandlers maps names to
 * MethodHandler objects, each invoked with a script's arguments and an InvocationContext.
 * Subclasses override resolveClass, getSdkVersion, getParsedVersion and isEnabled. The base keeps
 * a list of registered names guarded by the instance lock, and dispatch turns an SDK event into an
 * onMessage call on the context.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a connector's script can ask of one ad network's SDK. A subclass names the SDK's classes
 * (resolveClass), tells its version (getSdkVersion, and getParsedVersion where the raw version
 * needs reading), and offers the methods scripts call by name (getMethodHandlers). Every adapter
 * also answers "state", "register" and "lookup" (AdapterBase$StateHandler, B and C).
 */
public abstract class AdapterBase {
    private final String name;
    private final List<String> registered = new ArrayList<>();

    public AdapterBase(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    /** The SDK's class called className, or null when the SDK is absent. */
    public Class resolveClass(String className) {
        return ReflectUtils.loadClass(className, false);
    }

    /** The SDK's version, or null when the SDK is absent. */
    public String getSdkVersion() {
        return null;
    }

    /** The SDK's version as the connectors compare it. */
    public String getParsedVersion() {
        return getSdkVersion();
    }

    /** Whether the adapter may run. */
    public boolean isEnabled() {
        return true;
    }

    /** The methods scripts may call on the SDK, by name. */
    public Map<String, MethodHandler> getMethodHandlers() {
        // A new map on each call, so a subclass can call super and add its own entries. An entry
        // under an existing name replaces the default.
        Map<String, MethodHandler> handlers = new HashMap<>();
        handlers.put("state", new AdapterBase$StateHandler(this));
        handlers.put("register", new AdapterBase$RegisterHandler(this));
        handlers.put("lookup", new AdapterBase$LookupHandler(this));
        return handlers;
    }

    /** The adapter's state: its SDK's version, or null when the SDK is absent. */
    final Object state() {
        return getParsedVersion();
    }

    /** Remembers a name a script has registered with the adapter. */
    final synchronized void register(String item) {
        // Keeps the order of first registration and ignores repeats.
        if (!registered.contains(item)) {
            registered.add(item);
        }
    }

    /** The names registered so far. */
    static synchronized List<String> snapshot(AdapterBase adapter) {
        // The static method holds the class lock, and the inner block takes the same instance lock
        // register uses, so the copy never sees the list mid-change.
        synchronized (adapter) {
            return new ArrayList<>(adapter.registered);
        }
    }

    /** The SDK's class called className. */
    static Class lookup(AdapterBase adapter, String className) {
        return adapter.resolveClass(className);
    }

    /** Reports an SDK event that source raised, with its arguments, to context. */
    final void dispatch(Object source, InvocationContext context, String event, Object... args) {
        if (context == null) {
            // With no context the event is dropped silently.
            return;
        }
        List<Object> values = new ArrayList<>();
        // The source always comes first: dispatch(ad, ctx, "click", 1, 2) calls onMessage("click",
        // [ad, 1, 2]).
        values.add(source);
        values.addAll(Arrays.asList(args));
        context.onMessage(event, values);
    }

    /** A method of the SDK that scripts call by name. */
    public interface MethodHandler {
        Object invoke(List<Object> args, InvocationContext context);
    }
}
