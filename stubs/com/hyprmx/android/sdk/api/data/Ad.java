// Stand-in for HyprMX's Ad (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android.sdk.api.data;

public class Ad {
    public String type;
}
