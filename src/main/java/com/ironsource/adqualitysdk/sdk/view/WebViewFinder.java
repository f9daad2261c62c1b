/*
 * A contract for pulling every WebView out of an arbitrary holder object.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.webkit.WebView;

import java.util.List;

/**
 * Finds the web views an object holds.
 */
interface WebViewFinder {
    List<WebView> findWebViews(Object object);
}
