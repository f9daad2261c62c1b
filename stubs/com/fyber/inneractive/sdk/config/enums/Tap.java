// Stand-in for Digital Turbine Inneractive's Tap (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.config.enums;

public enum Tap {
}
