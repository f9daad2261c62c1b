/*
 * Plain mutable fields, package-visible so the builders in this package set them directly, with
 * getters for readers and reset restoring the defaults.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The part of a field or method filter that deals with modifiers and with how far up the class
 * hierarchy to look.
 */
public class MemberFilter {
    int requiredModifiers;
    int excludedModifiers;
    boolean recursive;
    int depth;

    /**
     * Subclasses override this and call it first; depth -1 is also what setFlag stores when no
     * depth is given.
     */
    public void reset() {
        requiredModifiers = 0;
        excludedModifiers = 0;
        recursive = false;
        depth = -1;
    }

    public final int getRequiredModifiers() {
        return requiredModifiers;
    }

    public final int getExcludedModifiers() {
        return excludedModifiers;
    }

    public final boolean isRecursive() {
        return recursive;
    }

    public final int getDepth() {
        return depth;
    }

    /** A builder that scripts drive by method name. */
    public abstract static class MemberFilterBuilder implements CommandHandler {
    }
}
