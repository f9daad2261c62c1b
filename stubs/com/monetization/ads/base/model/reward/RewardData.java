// Stand-in for Yandex Mobile Ads's RewardData (ad service; not served): only the members the ad-quality SDK uses.
package com.monetization.ads.base.model.reward;

public class RewardData {
}
