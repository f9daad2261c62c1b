/*
 * Filters page-finished notices by URL prefix and logs each matching page through
 * ErrorReporter.logEvent with the page title and URL.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.webkit.WebView;

/**
 * Decides which finished pages a web view bridge reports: those whose address starts with the
 * report URL, or every page when all are allowed; a reported page is announced as an event.
 */
final class UrlFilter {
    private final String reportUrl;
    private final boolean allowAll;

    UrlFilter(String reportUrl, boolean allowAll) {
        this.reportUrl = reportUrl;
        this.allowAll = allowAll;
    }

    void onPageFinished(WebView webView) {
        String url = webView.getUrl();
        // A null URL is never reported, even with allowAll; otherwise allowAll wins, and a null
        // reportUrl matches nothing, while prefix "ab" matches "abc".
        if (url != null && (allowAll || reportUrl != null && url.startsWith(reportUrl))) {
            ErrorReporter.logEvent("pageFinished", null, webView.getTitle(), url);
        }
    }
}
