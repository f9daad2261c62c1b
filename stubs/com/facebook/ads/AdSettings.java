// Stand-in for Meta Audience Network's AdSettings (ad service; not served): only the members the ad-quality SDK uses.
package com.facebook.ads;

public class AdSettings {
}
