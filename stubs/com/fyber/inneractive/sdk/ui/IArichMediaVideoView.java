// Stand-in for Digital Turbine Inneractive's IArichMediaVideoView (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.ui;

public class IArichMediaVideoView {
    public interface BaseVideoViewListener {
    }
}
