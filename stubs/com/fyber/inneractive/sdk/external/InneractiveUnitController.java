// Stand-in for Digital Turbine Inneractive's InneractiveUnitController (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.external;

public interface InneractiveUnitController {
    InneractiveContentController getSelectedContentController();

    interface EventsListener {
    }

    class EventsListenerAdapter {
    }
}
