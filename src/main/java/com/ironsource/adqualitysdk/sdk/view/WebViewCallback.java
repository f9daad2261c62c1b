/*
 * Declares the four notifications a tracked page raises; each one receives the WebView it came
 * from, so one implementation can serve many views.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.webkit.WebView;

/**
 * Told what a tracked page does: it finished loading, it loaded a command, it asked for a URL, or
 * it sent a command through a URL scheme.
 */
interface WebViewCallback {
    void onPageFinished(WebView webView);

    void onPageLoaded(WebView webView, String command);

    void onPageCommand(WebView webView, String url, boolean notify);

    void onUrlCommand(WebView webView, String scheme, String command);
}
