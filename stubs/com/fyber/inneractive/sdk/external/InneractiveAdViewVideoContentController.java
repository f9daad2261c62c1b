// Stand-in for Digital Turbine Inneractive's InneractiveAdViewVideoContentController (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdViewVideoContentController {
}
