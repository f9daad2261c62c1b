// Stand-in for Digital Turbine Inneractive's InneractiveInternalBrowserActivity (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.activities;

public class InneractiveInternalBrowserActivity {
    public interface InternalBrowserListener {
    }
}
