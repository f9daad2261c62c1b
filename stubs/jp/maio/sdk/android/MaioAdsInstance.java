// Stand-in for maio's MaioAdsInstance (ad service; not served): only the members the ad-quality SDK uses.
package jp.maio.sdk.android;

public class MaioAdsInstance {
}
