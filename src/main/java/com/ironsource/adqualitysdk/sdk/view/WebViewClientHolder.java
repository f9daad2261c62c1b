/*
 * Holds a WebView weakly and replaces its WebViewClient and WebChromeClient with wrappers. Each
 * wrapper combines the client already installed, read through WebViewClientUtils, with a new one.
 * setWebViewClient records its wrapper as the observer returned by getObserver and sets
 * clientWrapped; setWebChromeClient installs its wrapper without recording it. If the WebView has
 * been collected nothing is installed. If installing throws, the exception goes to ErrorReporter
 * with a tag and message built by decodeString.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

import com.ironsource.adqualitysdk.sdk.view.AdEntryRegistry.EntryObserver;

public final class WebViewClientHolder {
    private static int recordIndex = 1;

    private static int recordOffset = 0;

    /**
     * seedA, seedB and seedC are read by decodeString: seedA offsets the first character, seedB
     * the length and seedC the table position.
     */
    private static int seedA = 1775464732;

    private static short[] shortTable;

    private static int seedB = 13;

    private static int seedC = -1770478042;

    /**
     * decodeString reads byteTable when it is non-null and shortTable otherwise.
     */
    private static byte[] byteTable = {};

    /**
     * Weak, so holding the observer does not keep the client wrapper alive.
     */
    private WeakReference<EntryObserver> observerRef;

    /**
     * True only after setWebViewClient has installed its wrapper; a failure or a collected WebView
     * sets it to false.
     */
    private boolean clientWrapped;

    /**
     * Weak, so the holder does not keep the WebView alive; getWebView returns null once it is
     * collected.
     */
    private WeakReference<WebView> webViewRef;

    private void setObserver(EntryObserver observer) {
        // Replaces any earlier observer reference with one to the new wrapper.
        this.observerRef = new WeakReference<EntryObserver>(observer);
        WebViewClientHolder.recordOffset = (WebViewClientHolder.recordIndex + 85) % 128;
    }

    public final EntryObserver getObserver() {
        int counter = WebViewClientHolder.recordOffset + 89;
        int next = counter % 128;
        WebViewClientHolder.recordIndex = next;
        if (counter % 2 == 0) {
            WeakReference<EntryObserver> reference = this.observerRef;
            int unused = 79 / 0;
            if (reference == null) {
                return null;
            }
        } else if (this.observerRef == null) {
            // No observer reference exists until setWebViewClient has reached setObserver.
            return null;
        }
        next += 61;
        WebViewClientHolder.recordOffset = next % 128;
        int parity = next % 2;
        EntryObserver observer = this.observerRef.get();
        if (parity != 0) {
            throw null;
        }
        return observer;
    }

    /**
     * Reports the flag that setWebViewClient maintains.
     */
    public final boolean isClientWrapped() {
        int counter = WebViewClientHolder.recordIndex;
        boolean wrapped = this.clientWrapped;
        int next = counter + 9;
        WebViewClientHolder.recordOffset = next % 128;
        if (next % 2 != 0) {
            int unused = 91 / 0;
        }
        return wrapped;
    }

    public final void setWebViewClient(WebViewClient client) {
        // The weak reference is read once, so the same WebView is used for every step below.
        WebView webView = this.getWebView();
        if (webView != null) {
            try {
                // The current client is captured before it is replaced, so the wrapper can combine
                // it with the new one.
                WebViewClient originalClient = WebViewClientUtils.getWebViewClient(webView);
                ClientWrapper wrapper = new ClientWrapper(originalClient, client);
                // The observer is recorded before the wrapper is installed on the WebView.
                this.setObserver(wrapper);
                webView.setWebViewClient(wrapper);
                this.clientWrapped = true;
            } catch (Exception exception) {
                // The tag and message arguments are computed from platform calls and passed to
                // decodeString; the resulting strings are interned before reporting.
                short tagKey = (short) (119 - (ViewConfiguration.getLongPressTimeout() >> 16));
                int tagIndex = TextUtils.indexOf("", "") + 1770478042;
                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                String tag = decodeString(tagKey, tagIndex,
                        (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 1775464646,
                        (byte) TextUtils.getTrimmedLength(""), 3 - Color.red(0)).intern();
                short messageKey = (short) (114 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                long threadTime = SystemClock.currentThreadTimeMillis();
                ErrorReporter.report(tag,
                        decodeString(messageKey,
                        1770478058 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                        TextUtils.lastIndexOf("", '0', 0, 0) - 1775464662, (byte) Color.blue(0),
                        14 - ExpandableListView.getPackedPositionGroup(0L)).intern(), exception, false);
                // After a failed attempt, isClientWrapped returns false.
                this.clientWrapped = false;
                WebViewClientHolder.recordIndex = (WebViewClientHolder.recordOffset + 87) % 128;
                return;
            }

            WebViewClientHolder.recordIndex = (WebViewClientHolder.recordOffset + 121) % 128;
            return;
        }

        // A collected WebView also leaves the holder marked as not wrapped.
        this.clientWrapped = false;
        WebViewClientHolder.recordIndex = (WebViewClientHolder.recordOffset + 87) % 128;
    }

    private static void holdListener(EntryObserver observer) {
        new WeakReference<EntryObserver>(observer);
        int counter = WebViewClientHolder.recordOffset + 57;
        WebViewClientHolder.recordIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Only a weak reference is kept, so later calls affect the WebView only while something else
     * keeps it alive.
     */
    public WebViewClientHolder(WebView webView) {
        this.webViewRef = new WeakReference<WebView>(webView);
    }

    // Decodes an obfuscated string.
    private static String decodeString(short delta, int tableIndex, int firstChar, byte mask, int lengthOffset) {
        String result;
        // DecodeBuffer's fields are shared static state, so the whole string is built while
        // holding its lock.
        synchronized (DecodeBuffer.lock) {
            StringBuilder builder = new StringBuilder();
            int base = WebViewClientHolder.seedB;
            // The output length is lengthOffset plus seedB; only when that sum is -1 is the length
            // read from the table instead.
            int count = lengthOffset + base;
            int fromTable = 0;
            if (count == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = WebViewClientHolder.byteTable;
                if (bytes != null) {
                    count = (byte) (bytes[WebViewClientHolder.seedC + tableIndex] + base);
                } else {
                    count = (short) (WebViewClientHolder.shortTable[WebViewClientHolder.seedC + tableIndex] + base);
                }
            }
            // A length of zero or less skips the loop and yields an empty string.
            if (count > 0) {
                DecodeBuffer.position = tableIndex + count - 2 + WebViewClientHolder.seedC + fromTable;
                DecodeBuffer.mask = mask;
                // The first character is firstChar plus seedA; each later character adds a masked
                // table entry to the previous character.
                builder.append(DecodeBuffer.current = (char) (firstChar + WebViewClientHolder.seedA));
                DecodeBuffer.previous = DecodeBuffer.current;
                DecodeBuffer.count = 1;
                // The table is read backwards from DecodeBuffer.position, one entry per output
                // character.
                while (DecodeBuffer.count < count) {
                    byte[] bytes = WebViewClientHolder.byteTable;
                    char previous;
                    short value;
                    byte currentMask;
                    if (bytes != null) {
                        byte raw = bytes[DecodeBuffer.position--];
                        previous = DecodeBuffer.previous;
                        value = (byte) (raw + delta);
                        currentMask = DecodeBuffer.mask;
                    } else {
                        short raw = WebViewClientHolder.shortTable[DecodeBuffer.position--];
                        previous = DecodeBuffer.previous;
                        value = (short) (raw + delta);
                        currentMask = DecodeBuffer.mask;
                    }
                    DecodeBuffer.current = (char) (previous + (value ^ currentMask));
                    builder.append(DecodeBuffer.current);
                    DecodeBuffer.previous = DecodeBuffer.current;
                    DecodeBuffer.count++;
                }
            }
            result = builder.toString();
        }

        return result;
    }

    public final WebView getWebView() {
        WebViewClientHolder.recordIndex = (WebViewClientHolder.recordOffset + 7) % 128;
        // Null once the WebView has been garbage collected.
        WebView webView = this.webViewRef.get();
        int counter = WebViewClientHolder.recordOffset + 49;
        WebViewClientHolder.recordIndex = counter % 128;
        if (counter % 2 == 0) {
            int unused = 78 / 0;
        }
        return webView;
    }

    public final void setWebChromeClient(WebChromeClient client) {
        WebViewClientHolder.recordIndex = (WebViewClientHolder.recordOffset + 61) % 128;
        WebView webView = this.getWebView();
        if (webView != null) {
            try {
                // The existing chrome client is read first, so the wrapper can combine it with the
                // new one.
                WebChromeClient originalClient = WebViewClientUtils.getWebChromeClient(webView);
                ChromeClientWrapper wrapper = new ChromeClientWrapper(originalClient, client);
                WebViewClientHolder.holdListener(wrapper);
                // Unlike setWebViewClient, this path does not record the wrapper in observerRef or
                // change clientWrapped.
                webView.setWebChromeClient(wrapper);
                return;
            } catch (Exception exception) {
                // Failures are reported the same way as on the client path, but clientWrapped
                // keeps its previous value.
                ErrorReporter.report(decodeString((short) (TextUtils.indexOf("", '0', 0) + 120), 1770478042 - TextUtils.getTrimmedLength(""),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1775464645,
                        (byte) TextUtils.getTrimmedLength(""), Color.blue(0) + 3).intern(),
                        decodeString((short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 90),
                        1770478083 - TextUtils.getOffsetAfter("", 0),
                        -1775464663 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (byte) View.resolveSizeAndState(0, 0, 0), AndroidCharacter.getMirror('0') - 32).intern(), exception,
                        false);
            }
        }

        WebViewClientHolder.recordOffset = (WebViewClientHolder.recordIndex + 39) % 128;
    }

}
