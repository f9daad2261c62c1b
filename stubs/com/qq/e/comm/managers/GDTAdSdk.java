// Stand-in for Tencent GDT's GDTAdSdk (ad service; not served): only the members the ad-quality SDK uses.
package com.qq.e.comm.managers;

public class GDTAdSdk {
}
