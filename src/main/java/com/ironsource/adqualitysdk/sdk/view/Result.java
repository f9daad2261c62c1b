/*
 * The constructor always sets both flags false, so every Result built through it reads as an
 * ordinary value that ends no loop and no pass.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * What a statement leaves behind: a value, and whether it ended a loop (raw) or only the current
 * pass of one (optional).
 */
public final class Result extends Variant {
    private final boolean raw;
    private final boolean optional;

    public Result(Object value) {
        super(value);
        this.raw = false;
        this.optional = false;
    }

    public final boolean isRaw() {
        return raw;
    }

    public final boolean isOptional() {
        return optional;
    }
}
