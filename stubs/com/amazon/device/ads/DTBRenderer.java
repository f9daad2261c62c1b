// Stand-in for Amazon DTB's DTBRenderer (ad service; not served): only the members the ad-quality SDK uses.
package com.amazon.device.ads;

public class DTBRenderer {
}
