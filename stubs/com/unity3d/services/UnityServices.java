// Stand-in for Unity Ads's UnityServices (ad service; not served): only the members the ad-quality SDK uses.
package com.unity3d.services;

public class UnityServices {
}
