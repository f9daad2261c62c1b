package com.ironsource.adqualitysdk.sdk.view;

/**
 * Where a script element comes from: the source it was read from and its line there.
 */
public final class Config {
    private final String source;
    private final int line;

    private Config(String source, int line) {
        this.source = source;
        this.line = line;
    }

    public static Config of(String source, int line) {
        return new Config(source, line);
    }

    @Override
    public String toString() {
        return source + ":" + line;
    }
}
