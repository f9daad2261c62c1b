/*
 * Static holders for WebView calls gated on the Android version.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Calls that exist only from some Android version on.
 */
final class ApiCompat {
    private ApiCompat() {
    }

    /** The render process callbacks (Android 8.0 and later). */
    static final class RenderProcess {
        private RenderProcess() {
        }

        static boolean onRenderProcessGone(WebViewClient client, WebView view, RenderProcessGoneDetail detail) {
            // The version check must come before the call, because onRenderProcessGone exists only
            // from Android 8.0 (API 26) on. A null client or an older device yields false, meaning
            // not handled.
            if (client == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return false;
            }
            return client.onRenderProcessGone(view, detail);
        }
    }
}
