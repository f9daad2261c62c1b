// Stand-in for Moloco's RewardedInterstitialAd (ad service; not served): only the members the ad-quality SDK uses.
package com.moloco.sdk.publisher;

public interface RewardedInterstitialAd {
}
