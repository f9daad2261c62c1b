// Stand-in for Moloco's Moloco (ad service; not served): only the members the ad-quality SDK uses.
package com.moloco.sdk.publisher;

public final class Moloco {
    public static final Moloco INSTANCE = new Moloco();

    private Moloco() {
    }
}
