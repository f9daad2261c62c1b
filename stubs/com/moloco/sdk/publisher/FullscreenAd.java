// Stand-in for Moloco's FullscreenAd (ad service; not served): only the members the ad-quality SDK uses.
package com.moloco.sdk.publisher;

public interface FullscreenAd {
}
