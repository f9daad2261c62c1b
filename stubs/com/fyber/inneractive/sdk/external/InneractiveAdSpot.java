// Stand-in for Digital Turbine Inneractive's InneractiveAdSpot (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.external;

import com.fyber.inneractive.sdk.c.f_2;

public interface InneractiveAdSpot {
    f_2 getAdContent();

    InneractiveAdRequest getCurrentProcessedRequest();

    InneractiveUnitController getSelectedUnitController();
}
