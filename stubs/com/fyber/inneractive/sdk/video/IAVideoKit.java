// Stand-in for Digital Turbine Inneractive's IAVideoKit (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.video;

public class IAVideoKit {
}
