// Stand-in for FiveAd (LINE)'s FiveAdVideoRewardEventListener (ad service; not served): only the members the ad-quality SDK uses.
package com.five_corp.ad;

public interface FiveAdVideoRewardEventListener {
}
