// Stand-in for Digital Turbine Fyber's Fyber (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber;

public class Fyber {
    /**
     * Null here, unlike Fyber, where this holds the release version.
     */
    public static final String RELEASE_VERSION_STRING = null;
}
