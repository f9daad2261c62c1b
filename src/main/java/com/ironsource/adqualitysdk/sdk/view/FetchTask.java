/*
 * Background task that fetches one URL and routes the outcome. A 200 response body is parsed,
 * checked against a charset encoder, saved in the owner's storage under the key, and posted to the
 * listener through DeliverResult. When connectivity is missing, before or after the fetch, it
 * registers a ListenerCallback so the request is resent once the network returns. A 403 or 404 on
 * a URL containing a decoded marker switches the request to its fallback and resubmits it to the
 * owner. Failures while online are sent to ErrorReporter. decodeString shares the static table and
 * counters under DecodeState2.lock.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.net.HttpURLConnection;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

final class FetchTask extends BaseTask {
    private String url;
    private Request request;
    /**
     * Storage key under which a successful body is saved, also handed to DeliverResult.
     */
    private String key;
    private Listener listener;
    private static boolean sFlagA = true;
    /**
     * Character table read by decodeString; each output char is one entry of it minus sTokenB.
     */
    private static char[] sTable = {};
    private static int sTokenB = 97;
    private static int sTokenA = 1;
    private static boolean sFlagB = true;
    private static int sStateB;
    /**
     * Owning sender; this task and ListenerCallback reach its config, storage and
     * getCachedOrRequest through this field.
     */
    final RequestSender owner;

    public FetchTask(RequestSender owner, String url, Request request, String key, Listener listener) {
        this.owner = owner;
        this.url = url;
        this.request = request;
        this.key = key;
        this.listener = listener;
    }

    // Rebuilds a string by reading the shared table in reverse order.
    private static String decodeString(int i, String str, int[] iArr, String str2) {
        try {
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            String valueOf;
            synchronized (DecodeState2.lock) {
                char[] cArr = sTable;
                int i2 = sTokenB;
                // The flags choose which input supplies the table indices: str2's bytes when
                // sFlagA is set, else str's chars when sFlagB is set, else iArr. A null choice
                // throws NullPointerException, which the catch passes on unchanged through
                // rethrow.
                if (sFlagA) {
                    char[] cArr2 = new char[DecodeState2.length = bytes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        int i4 = DecodeState2.index;
                        int i5 = DecodeState2.length - 1;
                        // Output position k reads the input from the far end (length-1-k), adds i
                        // to index the table, then subtracts i2; for an input of length 3,
                        // position 0 uses input[2].
                        cArr2[i4] = (char) (cArr[bytes[i5 - i4] + i] - i2);
                        DecodeState2.index = i4 + 1;
                    }
                    return new String(cArr2);
                }
                if (sFlagB) {
                    char[] cArr3 = new char[DecodeState2.length = chars.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        int i6 = DecodeState2.index;
                        int i7 = DecodeState2.length - 1;
                        // Same walk as above, except the offset i is subtracted from each char
                        // instead of added.
                        cArr3[i6] = (char) (cArr[chars[i7 - i6] - i] - i2);
                        DecodeState2.index = i6 + 1;
                    }
                    return new String(cArr3);
                }
                char[] cArr3 = new char[DecodeState2.length = iArr.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    int i5 = DecodeState2.index;
                    int i6 = DecodeState2.length - 1;
                    cArr3[i5] = (char) (cArr[iArr[i6 - i5] - i] - i2);
                    DecodeState2.index = i5 + 1;
                }
                valueOf = new String(cArr3);
            }
            return valueOf;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Entry point when TaskRunner executes the task; the work is done in performFetch.
     */
    @Override
    public final void run() {
        sStateB = (sTokenA + 13) % 128;
        performFetch(this.url, this.request, this.key, this.listener);
        int i = sTokenA + 75;
        sStateB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Outcomes are: store and deliver the body, wait for connectivity, retry with the fallback,
     * report an error, or return without calling the listener.
     */
    private void performFetch(String str, Request request, String str2, Listener listener) {
        sStateB = (sTokenA + 3) % 128;
        // Checked first so that no request is tried while offline; the registered callback resends
        // later.
        if (!RequestSender.getConfig(this.owner).getConnectivity().isAvailable()) {
            waitForConnection(request, listener);
            return;
        }
        Exception exception;
        try {
            Response fetch = HttpSender.fetch(str);
            // A null response falls through to the checks below. If the network is up,
            // fetch.getStatus() then throws NullPointerException, and the catch reports it like
            // any other failure.
            if (fetch != null && fetch.getStatus().getCode() == HttpURLConnection.HTTP_OK) {
                String str3 = parseResponse(HttpSender.bodyOf(fetch));
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // A body that the named charset's encoder cannot encode is reported together with
                // the URL and dropped. It is neither stored nor delivered.
                if (!Charset.forName(decodeString((currentThreadTimeMillis < -1L ? -1
                        : currentThreadTimeMillis == -1L ? 0 : 1) + 126, null, null, "").intern())
                        .newEncoder().canEncode(str3)) {
                    ErrorReporter.report(decodeString((android.os.Process.myTid() >> 22) + 127, null, null, "").intern(),
                            new StringBuilder()
                                    .append(decodeString(127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, null, "").intern())
                                    .append(str)
                                    .append(decodeString(127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), null, null, "").intern())
                                    .toString(), null, false);
                    return;
                }
                // An empty parsed result is not stored, and the listener is not called.
                if (!TextUtils.isEmpty(str3)) {
                    // Stored before delivery is posted, so a later getCachedOrRequest for the same
                    // key returns this value.
                    RequestSender.getStorage(this.owner).put(str2, str3);
                    // The listener is reached through TaskRunner.post, not called directly on this
                    // thread.
                    TaskRunner.post(new DeliverResult(listener, str2, str3));
                }
                return;
            }
            // Non-200 path: if the network dropped meanwhile, the task waits and resends instead
            // of treating the status as final.
            if (!RequestSender.getConfig(this.owner).getConnectivity().isAvailable()) {
                int i = sStateB + 123;
                sTokenA = i % 128;
                if (i % 2 != 0) {
                    waitForConnection(request, listener);
                    return;
                }
                waitForConnection(request, listener);
                throw null;
            }
            // 403 counts as rejected; only when it is not 403 is 404 checked.
            boolean rejected = fetch.getStatus().getCode() == HttpURLConnection.HTTP_FORBIDDEN;
            if (!rejected) {
                sStateB = (sTokenA + 39) % 128;
                rejected = fetch.getStatus().getCode() == HttpURLConnection.HTTP_NOT_FOUND;
            }
            // Retry with the fallback once the server refuses or does not know the resource.
            if (rejected && str.contains(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, null, null, "").intern())) {
                // The changed request is resubmitted through getCachedOrRequest, and its returned
                // cached value is discarded here. Other non-200 statuses end without a callback.
                request.useFallback();
                this.owner.getCachedOrRequest(request, listener);
            }
            return;
        } catch (Exception e) {
            exception = e;
        }
        // After an exception, a lost connection means wait and resend; only failures while online
        // reach ErrorReporter.
        if (!RequestSender.getConfig(this.owner).getConnectivity().isAvailable()) {
            waitForConnection(request, listener);
            return;
        }
        float scrollFriction = ViewConfiguration.getScrollFriction();
        String intern = decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126, null, null, "").intern();
        StringBuilder stringBuilder = new StringBuilder();
        // The message joins a decoded prefix with the URL, and the caught exception is passed
        // along.
        ErrorReporter.report(intern,
                Strings.DecoderMath.concat(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, null, null, ""),
                        str, stringBuilder), exception, false);
    }

    /**
     * A body that is not JSON throws JSONException, which performFetch catches and reports. If the
     * first decoded field is missing or empty, the raw body is returned unchanged. Otherwise that
     * field, two more optional fields and RequestSender's cached value go to LoaderUtils.decode.
     */
    private static String parseResponse(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        String optString = jSONObject.optString(decodeString(ExpandableListView.getPackedPositionChild(0L) + 128, null, null, "").intern());
        if (TextUtils.isEmpty(optString)) {
            sStateB = ((sTokenA = (sStateB + 59) % 128) + 23) % 128;
            return str;
        }
        String second = jSONObject.optString(decodeString(127 - Color.red(0), null, null, "").intern());
        String third = jSONObject.optString(decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, null, "").intern());
        return LoaderUtils.decode(optString, RequestSender.getCachedValue(), second, third);
    }

    /**
     * Registers a one-shot ListenerCallback on the owner's connectivity. When it fires, the
     * callback removes itself and resends through RequestSender.sendDeferred.
     */
    private void waitForConnection(Request request, Listener listener) {
        RequestSender.getConfig(this.owner).getConnectivity().addCallback(new ListenerCallback(this, request, listener));
        int i = sTokenA + 111;
        sStateB = i % 128;
        if (i % 2 != 0) {
            int length = 55 / 0;
        }
    }

    /**
     * Throws any Throwable, checked ones included, without wrapping, by an unchecked generic cast.
     * The declared return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
