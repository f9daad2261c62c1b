// Stand-in for HyprMX's HyprMXSkipController (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android.sdk.graphics;

public class HyprMXSkipController {
    public interface Listener {
    }
}
