// Stand-in for Amazon APS's Aps (ad service; not served): only the members the ad-quality SDK uses.
package com.amazon.aps.ads;

public class Aps {
}
