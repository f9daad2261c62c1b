// Stand-in for Amazon DTB's DTBFetchFactory (ad service; not served): only the members the ad-quality SDK uses.
package com.amazon.device.ads;

public class DTBFetchFactory {
    private static final DTBFetchFactory INSTANCE = new DTBFetchFactory();

    public static DTBFetchFactory getInstance() {
        return INSTANCE;
    }
}
