// Stand-in for Digital Turbine Inneractive's IAmraidWebViewController (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.ui;

public class IAmraidWebViewController {
}
