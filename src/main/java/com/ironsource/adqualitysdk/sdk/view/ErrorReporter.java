/*
 * Routes SDK failures and page events. register stores a single dispatcher in a static field;
 * report and logEvent read that field under the class lock and do their remaining work outside it.
 * report always logs, but sends only when send is true and a dispatcher is registered. logEvent
 * sends nothing until register has run. Registering again replaces the dispatcher, and registering
 * null turns sending off.
 */
package com.ironsource.adqualitysdk.sdk.view;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where the SDK's own failures go: the log, and, when asked, the event dispatcher as an error
 * event.
 */
final class ErrorReporter {
    private static AdEventDispatcher dispatcher;

    private ErrorReporter() {
    }

    static synchronized void register(AdEventDispatcher eventDispatcher) {
        dispatcher = eventDispatcher;
    }

    /** Logs message under tag; with send, also reports it as an error event. */
    static void report(String tag, String message, Throwable error, boolean send) {
        AdQualityLogger.logThrowable(tag, message, error);
        AdEventDispatcher target;
        // The field is copied under the lock so the code below uses one dispatcher even if
        // register runs concurrently. The lock is not held while reportError runs.
        synchronized (ErrorReporter.class) {
            target = dispatcher;
        }
        if (send && target != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("tag", tag);
                data.put("message", message);
                // A null error leaves the key out rather than storing null.
                if (error != null) {
                    data.put("error", error.toString());
                }
            } catch (JSONException ignored) {
                // the fields are plain strings
            }
            target.reportError(data);
        }
    }

    /** Reports an event a page raised: its name and three details. */
    static void logEvent(String name, String bundle, String content, String url) {
        AdEventDispatcher target;
        synchronized (ErrorReporter.class) {
            target = dispatcher;
        }
        if (target == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("bundle", bundle);
            data.put("content", content);
            data.put("url", url);
        } catch (JSONException ignored) {
            // the fields are plain strings
        }
        target.postEvent(name, data);
    }
}
