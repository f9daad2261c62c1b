// Stand-in for Digital Turbine Inneractive's ImpressionData (ad service; not served): only the members the ad-quality SDK uses.
package com.fyber.inneractive.sdk.external;

public class ImpressionData {
    public String getAdvertiserDomain() {
        return null;
    }
}
