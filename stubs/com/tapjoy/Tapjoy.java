// Stand-in for Tapjoy's Tapjoy (ad service; not served): only the members the ad-quality SDK uses.
package com.tapjoy;

public class Tapjoy {
}
