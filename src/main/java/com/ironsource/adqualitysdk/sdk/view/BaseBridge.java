/*
 * An abstract bridge between a WebView page and an InvocationContext. getTag supplies both the
 * message name sent to the context and the page function name used for replies. The entry points
 * that take an observer notify an AdEntryRegistry.EntryObserver first, then fall through to onSend
 * or onDispatch, which subclasses may override. postToPage runs JavaScript on the view's thread.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.webkit.WebView;

import java.util.Collections;

import org.json.JSONObject;

/**
 * Carries messages between a page and the rules. A message the page sends goes to the target the
 * bridge resolved for it when the target is an InvocationContext, under the bridge's tag; the
 * client wrapper in front of the page is told of it too. A message for the page is posted to it as
 * script.
 */
public abstract class BaseBridge {
    public abstract String getTag(Object target);

    /** A message from the page. */
    public void onSend(JSONObject message, Object view, Object target) {
        deliver(message, target);
    }

    /** A message from the page that the bridge has prepared. */
    public void onDispatch(JSONObject message, Object view, Object target) {
        deliver(message, target);
    }

    private void deliver(JSONObject message, Object target) {
        // Any other target, null included, drops the message.
        if (target instanceof InvocationContext) {
            ((InvocationContext) target).onMessage(getTag(target), Collections.<Object>singletonList(message));
        }
    }

    final void sendWithObserver(JSONObject message, WebView view, AdEntryRegistry.EntryObserver observer, Object target) {
        // The observer is told before delivery, so it sees the message before the context acts on
        // it.
        if (observer != null) {
            observer.onItemUpdate(message, view, target);
        }
        onSend(message, view, target);
    }

    final void dispatchWithObserver(JSONObject message, WebView view, AdEntryRegistry.EntryObserver observer, Object target) {
        if (observer != null) {
            observer.onItemChange(message, view, target);
        }
        onDispatch(message, view, target);
    }

    final void dispatchTo(JSONObject message, WebView view, Object target) {
        // Same as dispatchWithObserver, but with no observer notified.
        onDispatch(message, view, target);
    }

    /** Posts message to the page, to the function named by the bridge's tag. */
    final void postToPage(final JSONObject message, final WebView view, WebViewCallback callback, Object target) {
        final String function = getTag(target);
        // Without a view or a tag, nothing is posted.
        if (view == null || function == null) {
            return;
        }
        // WebView calls must be made on its UI thread, so the script runs through post.
        view.post(new BaseTask() {
            @Override
            public void run() {
                // quote turns the JSON into a JavaScript string literal, so the page function
                // receives text to parse: tag f and message {"a":1} run f("{\"a\":1}");. The
                // message is serialized when the task runs, not when it is posted.
                view.evaluateJavascript(function + "(" + JSONObject.quote(message.toString()) + ");", null);
            }
        });
    }
}
