// Stand-in for Moloco's StaticAdActivity (ad service; not served): only the members the ad-quality SDK uses.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer;

public class StaticAdActivity {
}
