// Stand-in for Digital Turbine Inneractive's IAMraidKit (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.mraid;

public class IAMraidKit {
}
