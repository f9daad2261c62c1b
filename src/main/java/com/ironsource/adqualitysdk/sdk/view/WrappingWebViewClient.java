package com.ironsource.adqualitysdk.sdk.view;

import android.webkit.WebViewClient;

/**
 * The web view client type the script registry names, for scripts that wrap a page's client.
 */
public class WrappingWebViewClient extends WebViewClient {
}
