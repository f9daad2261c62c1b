// Stand-in for Moloco's InterstitialAd (ad service; not served): only the members the ad-quality SDK uses.
package com.moloco.sdk.publisher;

public interface InterstitialAd {
}
