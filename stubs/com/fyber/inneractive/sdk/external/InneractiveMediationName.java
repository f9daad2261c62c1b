// Stand-in for Digital Turbine Inneractive's InneractiveMediationName (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.external;

public enum InneractiveMediationName {
}
