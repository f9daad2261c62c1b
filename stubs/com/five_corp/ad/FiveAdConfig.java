// Stand-in for FiveAd (LINE)'s FiveAdConfig (ad service; not served): only the members the ad-quality SDK uses.
package com.five_corp.ad;

public class FiveAdConfig {
    public String appId;
}
