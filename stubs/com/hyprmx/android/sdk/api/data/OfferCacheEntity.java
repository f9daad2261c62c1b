// Stand-in for HyprMX's OfferCacheEntity (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android.sdk.api.data;

public class OfferCacheEntity {
    public String clickThroughUrl;
}
