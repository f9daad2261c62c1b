// Stand-in for HyprMX's WebTrafficObject (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android.sdk.api.data;

import java.util.ArrayList;
import java.util.List;

public class WebTrafficObject {
    public List<WebTrafficURL> urls = new ArrayList<>();

    public static class WebTrafficURL {
    }
}
