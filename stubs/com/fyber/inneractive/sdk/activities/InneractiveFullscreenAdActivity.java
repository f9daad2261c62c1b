// Stand-in for Digital Turbine Inneractive's InneractiveFullscreenAdActivity (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.activities;

import android.view.ViewGroup;

public class InneractiveFullscreenAdActivity {
    public ViewGroup getLayout() {
        return null;
    }
}
