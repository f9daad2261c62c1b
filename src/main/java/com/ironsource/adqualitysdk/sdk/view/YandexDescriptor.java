/*
 * Registers an adapter descriptor under a fixed SDK name and detection class name. createAdapter
 * builds a new bridge from getSdkName() on every call.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The registry entry of yandex: its SDK is known by com.yandex.mobile.ads.common.MobileAds.
 */
final class YandexDescriptor extends AdapterDescriptor {
    YandexDescriptor() {
        super("yandex", "com.yandex.mobile.ads.common.MobileAds");
    }

    @Override
    public AdapterBase createAdapter() {
        return new YandexAdsBridge(getSdkName());
    }
}
