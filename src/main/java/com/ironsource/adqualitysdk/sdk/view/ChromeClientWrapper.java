/*
 * Forwards WebView chrome callbacks to two clients in a fixed order, the SDK's own client first
 * and then the page's original one, skipping whichever is null.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client in front of a page's own: each notice goes to the SDK's client, then to the
 * page's.
 */
final class ChromeClientWrapper extends WebChromeClient implements AdEntryRegistry.EntryObserver {
    private final WebChromeClient original;
    private final WebChromeClient client;

    ChromeClientWrapper(WebChromeClient original, WebChromeClient client) {
        this.original = original;
        this.client = client;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Either client may be null; a null one is simply skipped.
        if (client != null) {
            client.onProgressChanged(view, newProgress);
        }
        if (original != null) {
            original.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (client != null) {
            client.onReceivedTitle(view, title);
        }
        if (original != null) {
            original.onReceivedTitle(view, title);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Both clients always see the message, and original is called even when client has handled
        // it. Example: client returns true and original returns false, so the result is true.
        boolean handled = client != null && client.onConsoleMessage(consoleMessage);
        return original != null ? original.onConsoleMessage(consoleMessage) || handled : handled;
    }
}
