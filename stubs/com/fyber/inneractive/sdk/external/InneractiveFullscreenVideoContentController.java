// Stand-in for Digital Turbine Inneractive's InneractiveFullscreenVideoContentController (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {
    public InneractiveContentController.EventsListener getEventsListener() {
        return null;
    }
}
