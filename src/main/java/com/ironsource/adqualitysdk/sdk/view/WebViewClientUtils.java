/*
 * Static helpers read a web view's current WebViewClient and WebChromeClient through the public
 * getters. They test attachment by checking whether the current client is a ClientWrapper
 * instance, so a subclass of it also counts.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The clients a web view has, and whether the SDK's client wrapper is among them.
 */
final class WebViewClientUtils {
    private WebViewClientUtils() {
    }

    static WebViewClient getWebViewClient(WebView webView) {
        return webView.getWebViewClient();
    }

    static WebChromeClient getWebChromeClient(WebView webView) {
        return webView.getWebChromeClient();
    }

    /** Whether the SDK's wrapper is the web view's client. */
    static boolean isAttached(WebView webView) {
        return getWebViewClient(webView) instanceof ClientWrapper;
    }
}
