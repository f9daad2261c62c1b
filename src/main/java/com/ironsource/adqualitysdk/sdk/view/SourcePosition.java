/*
 * An immutable pair of a source name and a line number, made only through of() and printed as
 * source:line, so "rule" and 12 print as "rule:12".
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * Where a script element comes from: the source it was read from and its line there.
 */
public final class SourcePosition {
    private final String source;
    private final int line;

    private SourcePosition(String source, int line) {
        this.source = source;
        this.line = line;
    }

    public static SourcePosition of(String source, int line) {
        return new SourcePosition(source, line);
    }

    @Override
    public String toString() {
        return source + ":" + line;
    }
}
