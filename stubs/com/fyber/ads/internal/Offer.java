// Stand-in for Digital Turbine Fyber's Offer (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.ads.internal;

public class Offer {
}
