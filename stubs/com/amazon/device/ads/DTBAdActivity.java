// Stand-in for Amazon DTB's DTBAdActivity (ad service; not served): only the members the ad-quality SDK uses.
package com.amazon.device.ads;

public class DTBAdActivity {
}
