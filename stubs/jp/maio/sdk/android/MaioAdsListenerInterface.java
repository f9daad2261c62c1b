// Stand-in for maio's MaioAdsListenerInterface (ad service; not served): only the members the ad-quality SDK uses.
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
}
