// Stand-in for Amazon APS's ApsAdListener (ad service; not served): only the members the ad-quality SDK uses.
package com.amazon.aps.ads.listeners;

public interface ApsAdListener {
}
