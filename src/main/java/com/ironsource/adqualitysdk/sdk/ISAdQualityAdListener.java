/*
 * Declares the show and close callbacks, each carrying the ad's id and its ISAdQualityAdType.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * Told when a tracked ad is shown and when it is closed.
 */
public interface ISAdQualityAdListener {
    void adDisplayed(String adId, ISAdQualityAdType adType);

    void adClosed(String adId, ISAdQualityAdType adType);
}
