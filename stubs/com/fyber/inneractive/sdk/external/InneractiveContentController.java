// Stand-in for Digital Turbine Inneractive's InneractiveContentController (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.external;

public interface InneractiveContentController {
    void setEventsListener(EventsListener listener);

    interface EventsListener {
    }
}
