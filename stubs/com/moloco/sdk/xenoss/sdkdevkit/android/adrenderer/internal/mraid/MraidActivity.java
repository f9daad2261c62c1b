// Stand-in for Moloco's MraidActivity (ad service; not served): only the members the ad-quality SDK uses.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

public class MraidActivity {
}
