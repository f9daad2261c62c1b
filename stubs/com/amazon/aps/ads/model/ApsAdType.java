// Stand-in for Amazon APS's ApsAdType (ad service; not served): only the members the ad-quality SDK uses.
package com.amazon.aps.ads.model;

public enum ApsAdType {
}
