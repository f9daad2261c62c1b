// Stand-in for Digital Turbine Inneractive's InneractiveFullscreenAdEventsListenerWithImpressionData (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullscreenAdEventsListenerWithImpressionData {
}
