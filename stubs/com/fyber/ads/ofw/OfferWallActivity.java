// Stand-in for Digital Turbine Fyber's OfferWallActivity (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.ads.ofw;

public class OfferWallActivity {
}
