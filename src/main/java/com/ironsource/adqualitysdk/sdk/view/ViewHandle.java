/*
 * Pairs a WebViewClientHolder with a command scheme. attach installs a client that sends page
 * events out to the registered listeners. Listeners are added and removed under the handle's lock,
 * and each event loops over a copy, so a listener can unregister itself during a callback without
 * disturbing the loop. release and dispose only clear the listeners, so the installed client stays
 * and finds no one to tell.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * A tracked web view: once attached, the SDK's client sits in front of the page's own and tells
 * the listeners what the page does.
 */
final class ViewHandle {
    private final WebViewClientHolder holder;
    private final String scheme;
    private final List<WebViewCallback> listeners = new ArrayList<>();

    private ViewHandle(WebViewClientHolder holder, String scheme) {
        this.holder = holder;
        this.scheme = scheme;
    }

    /** A handle of webView; URLs with scheme are the page's commands. */
    static ViewHandle create(WebView webView, String scheme) {
        return new ViewHandle(new WebViewClientHolder(webView), scheme);
    }

    WebView getWebView() {
        return holder.getWebView();
    }

    /** The client wrapper in front of the page's client, once attached. */
    AdEntryRegistry.EntryObserver getObserver() {
        return holder.getObserver();
    }

    /** Whether the web view is still there. */
    boolean isReady() {
        // Readiness depends only on the holder still giving a web view, so a null from it marks
        // the handle unusable.
        return holder.getWebView() != null;
    }

    /** Puts the SDK's client in front of the page's own. */
    void attach() {
        holder.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                for (WebViewCallback listener : copy()) {
                    listener.onPageFinished(view);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // A URL counts as a command only when its scheme equals scheme exactly, and a null
                // scheme makes every URL a page command.
                boolean command = scheme != null && scheme.equals(uri.getScheme());
                for (WebViewCallback listener : copy()) {
                    if (command) {
                        // The text after the scheme and its colon is passed on, so with scheme
                        // "app" the URL "app:close" gives "close".
                        listener.onUrlCommand(view, scheme, url.substring(scheme.length() + 1));
                    } else {
                        listener.onPageCommand(view, url, false);
                    }
                }
                // Returning true for commands stops the web view from loading them, while other
                // URLs load as usual.
                return command;
            }
        });
    }

    synchronized void addListener(WebViewCallback listener) {
        listeners.add(listener);
    }

    synchronized void removeListener(WebViewCallback listener) {
        listeners.remove(listener);
    }

    /**
     * The copy is taken under the lock so that callbacks run outside it and may change the list.
     */
    private synchronized List<WebViewCallback> copy() {
        return new ArrayList<>(listeners);
    }

    /** Stops telling anyone of the page. */
    synchronized void release() {
        listeners.clear();
    }

    /** Stops tracking the web view: its listeners go, and its client stays as it is. */
    void dispose() {
        release();
    }
}
