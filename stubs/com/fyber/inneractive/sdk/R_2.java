// Stand-in for Digital Turbine Inneractive's R_2 (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk;

public class R_2 {
}
