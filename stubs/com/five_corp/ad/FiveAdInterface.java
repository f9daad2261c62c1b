// Stand-in for FiveAd (LINE)'s FiveAdInterface (ad service; not served): only the members the ad-quality SDK uses.
package com.five_corp.ad;

public interface FiveAdInterface {
    String getAdParameter();

    CreativeType getCreativeType();

    String getFiveAdTag();

    FiveAdListener getListener();

    String getSlotId();

    void setListener(FiveAdListener listener);

    void setLoadListener(FiveAdLoadListener listener);

    void setViewEventListener(FiveAdViewEventListener listener);
}
