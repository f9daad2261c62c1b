// Stand-in for Moloco's VastActivity (ad service; not served): only the members the ad-quality SDK uses.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

public class VastActivity {
}
