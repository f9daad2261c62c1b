// Stand-in for Amazon DTB's DTBAdExpandedListener (ad service; not served): only the members the ad-quality SDK uses.
package com.amazon.device.ads;

public interface DTBAdExpandedListener {
}
