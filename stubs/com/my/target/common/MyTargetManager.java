// Stand-in for myTarget's MyTargetManager (ad service; not served): only the members the ad-quality SDK uses.
package com.my.target.common;

public class MyTargetManager {
}
