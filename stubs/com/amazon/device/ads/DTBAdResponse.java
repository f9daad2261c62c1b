// Stand-in for Amazon DTB's DTBAdResponse (ad service; not served): only the members the ad-quality SDK uses.
package com.amazon.device.ads;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Getters give null or empty collections here, unlike Amazon's bid data.
 */
public class DTBAdResponse {
    public String getBidId() {
        return null;
    }

    public String getCrid() {
        return null;
    }

    public List<DTBAdSize> getDTBAds() {
        return new ArrayList<>();
    }

    public Map<String, String> getDefaultVideoAdsRequestCustomParams() {
        return new HashMap<>();
    }

    public String getImpressionUrl() {
        return null;
    }

    public String getPricePoints(DTBAdSize size) {
        return null;
    }

    public Bundle getRenderingBundle() {
        return null;
    }

    public HashMap<String, Object> getRenderingMap() {
        return new HashMap<>();
    }
}
