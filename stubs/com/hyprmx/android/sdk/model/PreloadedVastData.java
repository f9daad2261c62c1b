// Stand-in for HyprMX's PreloadedVastData (ad service; not served): only the members the ad-quality SDK uses.
package com.hyprmx.android.sdk.model;

import org.json.JSONObject;

public class PreloadedVastData {
    public JSONObject getParameters() {
        return null;
    }
}
