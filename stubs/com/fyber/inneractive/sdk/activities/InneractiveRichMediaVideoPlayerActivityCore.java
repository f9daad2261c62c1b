// Stand-in for Digital Turbine Inneractive's InneractiveRichMediaVideoPlayerActivityCore (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.activities;

public class InneractiveRichMediaVideoPlayerActivityCore {
}
