/*
 * Stores the source position given at construction; toString prints it, and prints the text null
 * when the position was null.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * A statement that knows where it stands in its source.
 */
public abstract class Node extends Statement {
    private final SourcePosition config;

    public Node(SourcePosition config) {
        this.config = config;
    }

    @Override
    public String toString() {
        return String.valueOf(config);
    }
}
