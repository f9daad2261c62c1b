// Stand-in for Chartboost's Chartboost (ad service; not served): only the members the ad-quality SDK uses.
package com.chartboost.sdk;

public class Chartboost {
}
