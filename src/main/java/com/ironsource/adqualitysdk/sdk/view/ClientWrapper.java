/*
 * Wraps an Android WebViewClient so that each WebView callback goes to two delegate clients in
 * turn. The primary client is called first inside a try block, and anything it throws goes to
 * ErrorReporter.report with a tag and message decoded from int or char arrays. Then the secondary
 * client handles the event, or the base WebViewClient if there is no secondary. The URL-override
 * callbacks also walk down nested ClientWrapper instances. The class answers invoke requests by
 * handing out either delegate. Two static counters are updated on every call, are shared by all
 * instances, and pick between branches by their parity.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Chains two WebViewClient delegates. It also acts as an AdEntryRegistry.EntryObserver and as a
 * CommandHandler whose invoke method hands out the delegates by name.
 */
public class ClientWrapper extends WebViewClient implements AdEntryRegistry.EntryObserver, CommandHandler {

    // Counters that drive the opaque branch conditions below.
    private static int flowState = 1;
    /**
     * Partner counter to flowState: each update adds a fixed step to one counter and stores the
     * result modulo 128 in the other, so both stay in the range 0 to 127.
     */
    private static int flowCursor;
    /**
     * Base key for decodeBlocks; each call works on a clone, so the per-block key expansion never
     * changes this shared array.
     */
    private static int[] cipherKey = {};
    /**
     * Key mixed into every char that decodeChars decodes, both through CharCipher.prepare and in
     * the per-char XOR.
     */
    private static long stringKey = -299123282086682097L;

    /**
     * Receives the callback after the primary; its return value, when it has one, is what most
     * callbacks hand back to the WebView.
     */
    private WebViewClient secondaryClient;
    /**
     * Called first in every callback; its exceptions are caught and reported, and its return
     * values are not what the callbacks return.
     */
    private WebViewClient primaryClient;

    /**
     * The first argument becomes the secondary client and the second becomes the primary, so
     * callers must pass them in that order.
     */
    public ClientWrapper(WebViewClient customWebViewClient, WebViewClient webViewClient) {
        this.secondaryClient = customWebViewClient;
        this.primaryClient = webViewClient;
    }

    /**
     * Derives the finalClient flag from the parity of flowState + 95. For example, with the
     * initial flowState of 1 the sum is 96, so flowCursor becomes 96 and finalClient is false. It
     * then runs the String-URL override chain.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int i = flowState + 95;
        flowCursor = i % 128;
        boolean result = overrideUrlLoadingChain(view, url, i % 2 != 0);
        int i1 = flowState + 85;
        flowCursor = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Legacy error callback: the primary is notified first with any throwable reported, then the
     * secondary, or the base class if there is no secondary.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            primaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable e) {
            // The report's last argument is false here and in every other report call in this
            // class.
            ErrorReporter.report(decodeBlocks(new int[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22).intern(), decodeBlocks(new int[]{}, 35 - TextUtils.indexOf("", '0', 0, 0)).intern(), e, false);
        }
        // Reads the field once into a local, so the null check and the call use the same
        // reference.
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            flowState = (flowCursor + 35) % 128;
            webViewClient.onReceivedError(view, errorCode, description, failingUrl);
            return;
        }
        // Only reached without a secondary, so the base implementation supplies the default
        // handling.
        super.onReceivedError(view, errorCode, description, failingUrl);
        int i = flowCursor + 9;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i2 = 71 / 0;
        }
    }

    /**
     * Resource-level error callback; it uses the same primary-then-secondary order as the legacy
     * overload.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        flowCursor = (flowState + 21) % 128;
        try {
            primaryClient.onReceivedError(view, request, error);
        } catch (Throwable e) {
            ErrorReporter.report(decodeBlocks(new int[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 22).intern(), decodeBlocks(new int[]{}, 36 - View.MeasureSpec.getSize(0)).intern(), e, false);
        }
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            int i = flowState + 119;
            flowCursor = i % 128;
            int i1 = i % 2;
            webViewClient.onReceivedError(view, request, error);
            if (i1 != 0) {
                int i2 = 64 / 0;
            }
            return;
        }
        super.onReceivedError(view, request, error);
    }

    /**
     * The primary's response is computed but not used; the returned response comes from the
     * secondary, or from the base class when there is none.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        int i = flowState + 49;
        flowCursor = i % 128;
        int i1 = i % 2;
        try {
            if (i1 != 0) {
                primaryClient.shouldInterceptRequest(view, url);
                int i2 = 57 / 0;
            } else {
                primaryClient.shouldInterceptRequest(view, url);
            }
        } catch (Throwable e) {
            ErrorReporter.report(decodeBlocks(new int[]{}, 22 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), decodeChars("", -android.os.Process.getGidForName("")).intern(), e, false);
        }
        // Exceptions thrown by the secondary are not caught here, so they reach the WebView
        // caller.
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            int i2 = flowCursor + 103;
            flowState = i2 % 128;
            if (i2 % 2 == 0) {
                webViewClient.shouldInterceptRequest(view, url);
                throw null;
            }
            return webViewClient.shouldInterceptRequest(view, url);
        }
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * Derives the finalClient flag from the parity of flowState + 65, then delegates to the
     * request-based override chain.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        int i = flowState + 65;
        flowCursor = i % 128;
        return overrideRequestChain(view, request, i % 2 != 0);
    }

    /**
     * Same flow as the String overload: the primary is consulted for side effects only, and the
     * secondary's or base class's response is returned.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        int i = flowState + 103;
        flowCursor = i % 128;
        int i1 = i % 2;
        try {
            if (i1 != 0) {
                primaryClient.shouldInterceptRequest(view, request);
                int i2 = 8 / 0;
            } else {
                primaryClient.shouldInterceptRequest(view, request);
            }
        } catch (Throwable e) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ErrorReporter.report(decodeBlocks(new int[]{}, 22 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(), decodeChars("", 1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), e, false);
        }
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            flowCursor = (flowState + 119) % 128;
            return webViewClient.shouldInterceptRequest(view, request);
        }
        // The base result is kept in a local so the counter can be updated before returning.
        WebResourceResponse shouldInterceptRequest = super.shouldInterceptRequest(view, request);
        flowState = (flowCursor + 49) % 128;
        return shouldInterceptRequest;
    }

    /**
     * True only when a secondary exists and its runtime class is a subclass, not WebViewClient
     * itself. A plain WebViewClient adds nothing over calling super, so the String override chain
     * skips it.
     */
    private boolean hasCustomSecondaryClient() {
        flowState = (flowCursor + 13) % 128;
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null && !webViewClient.getClass().equals(WebViewClient.class)) {
            flowState = (flowCursor + 59) % 128;
            return true;
        }
        return false;
    }

    /**
     * Page-start notification; the primary is notified first, then the secondary, or else the base
     * class.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        flowState = (flowCursor + 3) % 128;
        try {
            primaryClient.onPageStarted(view, url, favicon);
        } catch (Throwable e) {
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(decodeBlocks(new int[]{}, 23 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), decodeBlocks(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 34).intern(), e, false);
        }
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            int i = flowState + 63;
            flowCursor = i % 128;
            int i1 = i % 2;
            webViewClient.onPageStarted(view, url, favicon);
            if (i1 != 0) {
                throw null;
            }
            return;
        }
        super.onPageStarted(view, url, favicon);
    }

    /**
     * Notifies the primary and then the secondary, falling back to the base class when no
     * secondary is set.
     */
    @Override
    public void onPageCommitVisible(WebView view, String url) {
        flowState = (flowCursor + 89) % 128;
        try {
            primaryClient.onPageCommitVisible(view, url);
        } catch (Throwable e) {
            String tag = decodeBlocks(new int[]{}, 22 - Gravity.getAbsoluteGravity(0, 0)).intern();
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(tag, decodeBlocks(new int[]{}, 34 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), e, false);
        }
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            webViewClient.onPageCommitVisible(view, url);
            return;
        }
        super.onPageCommitVisible(view, url);
        int i = flowState + 13;
        flowCursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The same HttpAuthHandler is passed to both clients, so whichever of them acts on it affects
     * the single pending auth request.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        try {
            primaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable e) {
            ErrorReporter.report(decodeBlocks(new int[]{}, 22 - TextUtils.getOffsetAfter("", 0)).intern(), decodeBlocks(new int[]{}, 46 - (android.os.Process.myPid() >> 22)).intern(), e, false);
        }
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            flowCursor = (flowState + 61) % 128;
            webViewClient.onReceivedHttpAuthRequest(view, handler, host, realm);
            return;
        }
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
        int i = flowState + 87;
        flowCursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Page-finish notification; the primary's exceptions are reported and do not stop the
     * secondary from being notified.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        int i = flowState + 81;
        flowCursor = i % 128;
        int i1 = i % 2;
        try {
            if (i1 != 0) {
                primaryClient.onPageFinished(view, url);
                throw null;
            }
            primaryClient.onPageFinished(view, url);
        } catch (Throwable e) {
            String tag = decodeBlocks(new int[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 23).intern();
            float minVolume = AudioTrack.getMinVolume();
            ErrorReporter.report(tag, decodeBlocks(new int[]{}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 35).intern(), e, false);
        }
        // When a secondary exists, the base class is not called.
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            flowCursor = (flowState + 83) % 128;
            webViewClient.onPageFinished(view, url);
            flowCursor = (flowState + 87) % 128;
            return;
        }
        super.onPageFinished(view, url);
    }

    /**
     * Scale-change notification; this one steps the counters from flowCursor, not from flowState.
     */
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        int i = flowCursor + 1;
        flowState = i % 128;
        int i1 = i % 2;
        try {
            if (i1 == 0) {
                primaryClient.onScaleChanged(view, oldScale, newScale);
                int i2 = 15 / 0;
            } else {
                primaryClient.onScaleChanged(view, oldScale, newScale);
            }
        } catch (Throwable e) {
            ErrorReporter.report(decodeBlocks(new int[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22).intern(), decodeBlocks(new int[]{}, 35 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), e, false);
        }
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            int i2 = flowCursor + 87;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            webViewClient.onScaleChanged(view, oldScale, newScale);
            if (i3 == 0) {
                throw null;
            }
            return;
        }
        super.onScaleChanged(view, oldScale, newScale);
        int i2 = flowCursor + 55;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 71 / 0;
        }
    }

    /**
     * Unlike the other callbacks, the secondary and base calls sit in their own try block as well.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        flowState = (flowCursor + 13) % 128;
        try {
            primaryClient.onFormResubmission(view, dontResend, resend);
            flowCursor = (flowState + 97) % 128;
        } catch (Throwable e) {
            ErrorReporter.report(decodeBlocks(new int[]{}, 22 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), decodeChars("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), e, false);
        }
        // Catches only Error, not Exception, so a RuntimeException from the secondary or the base
        // class still propagates. An Error is reported with a different message than the primary's
        // failures.
        try {
            WebViewClient webViewClient = secondaryClient;
            if (webViewClient != null) {
                webViewClient.onFormResubmission(view, dontResend, resend);
                return;
            }
            super.onFormResubmission(view, dontResend, resend);
        } catch (Error e2) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorReporter.report(decodeBlocks(new int[]{}, 22 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(), decodeBlocks(new int[]{}, 27 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), e2, false);
            return;
        }
        flowState = (flowCursor + 11) % 128;
    }

    /**
     * Resource-load notification: primary first, then the secondary, or the base class when none
     * is set.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        try {
            primaryClient.onLoadResource(view, url);
        } catch (Throwable e) {
            String tag = decodeBlocks(new int[]{}, 22 - ExpandableListView.getPackedPositionGroup(0L)).intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.report(tag, decodeBlocks(new int[]{}, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 34).intern(), e, false);
        }
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            flowState = (flowCursor + 49) % 128;
            webViewClient.onLoadResource(view, url);
            return;
        }
        super.onLoadResource(view, url);
        flowState = (flowCursor + 19) % 128;
    }

    /**
     * The same ClientCertRequest goes to both clients, so whichever of them acts on it affects the
     * single pending request.
     */
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            primaryClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable e) {
            String tag = decodeBlocks(new int[]{}, KeyEvent.getDeadChar(0, 0) + 22).intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(tag, decodeChars("", uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1).intern(), e, false);
        }
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            flowState = (flowCursor + 53) % 128;
            webViewClient.onReceivedClientCertRequest(view, request);
            flowState = (flowCursor + 27) % 128;
            return;
        }
        super.onReceivedClientCertRequest(view, request);
    }

    /**
     * Returns the secondary's answer, or true when there is no secondary. Per the WebView
     * contract, true tells the platform that the crash was handled, so the app process is not
     * ended.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            // The primary is called through ApiCompat.RenderProcess, not directly, and its result
            // is not used.
            ApiCompat.RenderProcess.onRenderProcessGone(primaryClient, view, detail);
        } catch (Throwable e) {
            ErrorReporter.report(decodeBlocks(new int[]{}, View.MeasureSpec.getMode(0) + 22).intern(), decodeBlocks(new int[]{}, Color.alpha(0) + 40).intern(), e, false);
        }
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            flowCursor = (flowState + 41) % 128;
            boolean onRenderProcessGone = webViewClient.onRenderProcessGone(view, detail);
            int i = flowState + 63;
            flowCursor = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return onRenderProcessGone;
        }
        // The base implementation is not consulted on this path; the hard-coded true stands in for
        // it.
        return true;
    }

    /**
     * HTTP error notification, using the same primary-then-secondary-or-base order.
     */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        int i = flowState + 123;
        flowCursor = i % 128;
        int i1 = i % 2;
        try {
            if (i1 != 0) {
                primaryClient.onReceivedHttpError(view, request, errorResponse);
                throw null;
            }
            primaryClient.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable e) {
            ErrorReporter.report(decodeBlocks(new int[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22).intern(), decodeBlocks(new int[]{}, 39 - TextUtils.indexOf("", '0')).intern(), e, false);
        }
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            int i2 = flowCursor + 107;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            webViewClient.onReceivedHttpError(view, request, errorResponse);
            if (i3 == 0) {
                int i4 = 73 / 0;
            }
            return;
        }
        super.onReceivedHttpError(view, request, errorResponse);
    }

    /**
     * History update; the primary is notified first, then the secondary, or the base class.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        flowState = (flowCursor + 27) % 128;
        try {
            primaryClient.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable e) {
            ErrorReporter.report(decodeBlocks(new int[]{}, 22 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), decodeChars("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern(), e, false);
        }
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            webViewClient.doUpdateVisitedHistory(view, url, isReload);
            flowState = (flowCursor + 103) % 128;
            return;
        }
        super.doUpdateVisitedHistory(view, url, isReload);
        int i = flowState + 53;
        flowCursor = i % 128;
        if (i % 2 != 0) {
            int i1 = 99 / 0;
        }
    }

    /**
     * Login-request notification; the secondary or base class handles it after the primary.
     */
    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        try {
            primaryClient.onReceivedLoginRequest(view, realm, account, args);
            flowCursor = (flowState + 17) % 128;
        } catch (Throwable e) {
            ErrorReporter.report(decodeBlocks(new int[]{}, 22 - KeyEvent.getDeadChar(0, 0)).intern(), decodeBlocks(new int[]{}, 43 - View.resolveSizeAndState(0, 0, 0)).intern(), e, false);
        }
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            webViewClient.onReceivedLoginRequest(view, realm, account, args);
            flowCursor = (flowState + 9) % 128;
            return;
        }
        super.onReceivedLoginRequest(view, realm, account, args);
    }

    /**
     * The primary's return value is ignored; whether the key event is overridden is decided by the
     * secondary, or by the base class when there is none.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            primaryClient.shouldOverrideKeyEvent(view, event);
        } catch (Throwable e) {
            ErrorReporter.report(decodeBlocks(new int[]{}, 22 - View.resolveSizeAndState(0, 0, 0)).intern(), decodeChars("", Color.green(0) + 1).intern(), e, false);
        }
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            int i = flowState + 41;
            flowCursor = i % 128;
            int i1 = i % 2;
            boolean shouldOverrideKeyEvent = webViewClient.shouldOverrideKeyEvent(view, event);
            if (i1 != 0) {
                int i2 = 67 / 0;
            }
            return shouldOverrideKeyEvent;
        }
        boolean shouldOverrideKeyEvent2 = super.shouldOverrideKeyEvent(view, event);
        int i = flowCursor + 87;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return shouldOverrideKeyEvent2;
    }

    /**
     * Unhandled key events go to the primary, then to the secondary, or to the base class.
     */
    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            primaryClient.onUnhandledKeyEvent(view, event);
            flowState = (flowCursor + 91) % 128;
        } catch (Throwable e) {
            ErrorReporter.report(decodeBlocks(new int[]{}, 22 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), decodeChars("", View.getDefaultSize(0, 0) + 1).intern(), e, false);
        }
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            int i = flowCursor + 119;
            flowState = i % 128;
            int i1 = i % 2;
            webViewClient.onUnhandledKeyEvent(view, event);
            if (i1 == 0) {
                throw null;
            }
            return;
        }
        super.onUnhandledKeyEvent(view, event);
    }

    /**
     * Redirect-limit callback: both clients get the same cancel and continue messages.
     */
    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        int i = flowState + 45;
        flowCursor = i % 128;
        int i1 = i % 2;
        try {
            if (i1 != 0) {
                primaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
                throw null;
            }
            primaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch (Throwable e) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(decodeBlocks(new int[]{}, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 23).intern(), decodeChars("", -android.os.Process.getGidForName("")).intern(), e, false);
        }
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            int i2 = flowCursor + 45;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            webViewClient.onTooManyRedirects(view, cancelMsg, continueMsg);
            if (i3 == 0) {
                throw null;
            }
            return;
        }
        super.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    /**
     * SSL errors are passed to the primary, then to the secondary, or to the base class, which
     * takes the platform's default action on the handler.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        flowState = (flowCursor + 25) % 128;
        try {
            primaryClient.onReceivedSslError(view, handler, error);
        } catch (Throwable e) {
            ErrorReporter.report(decodeBlocks(new int[]{}, 21 - ExpandableListView.getPackedPositionChild(0L)).intern(), decodeBlocks(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 39).intern(), e, false);
        }
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            webViewClient.onReceivedSslError(view, handler, error);
            int i = flowState + 91;
            flowCursor = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return;
        }
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * Resolves a command name to one of the delegates. Target 0 returns the secondary, target 1
     * returns the primary, and any name that matches neither comparison returns null. The args and
     * callback parameters are not read.
     */
    @Override
    public final Object invoke(String methodName, List<Object> args, InvocationContext callback) {
        int i = flowState + 33;
        flowCursor = i % 128;
        if (i % 2 != 0) {
            methodName.hashCode();
            throw null;
        }
        // The hash code acts as a cheap pre-filter; equals against the decoded name then confirms
        // the match, so a hash collision alone never selects a client.
        int hashCode = methodName.hashCode();
        int target = -1;
        if (hashCode != 368095040) {
            if (hashCode == 381550901
                    && methodName.equals(decodeChars("", 1 - Color.blue(0)).intern())) {
                flowCursor = (flowState + 29) % 128;
                target = 0;
            }
        } else {
            float complexToFloat = TypedValue.complexToFloat(0);
            // For this hash, the client returned depends on the counter: an even flowCursor + 93
            // selects target 0 (secondary), an odd one selects target 1 (primary).
            if (methodName.equals(decodeBlocks(new int[]{}, 18 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                int cursor = flowCursor;
                int i2 = cursor + 93;
                flowState = i2 % 128;
                if (i2 % 2 == 0) {
                    target = 0;
                } else {
                    target = 1;
                }
                cursor += 97;
                flowState = cursor % 128;
            }
        }
        // Maps the chosen target to its getter; the default of -1 falls through to null.
        if (target != 0) {
            if (target != 1) {
                return null;
            }
            return getPrimaryClient();
        }
        return getSecondaryClient();
    }

    /**
     * Returns the secondary delegate as stored, possibly null, and advances both counters.
     */
    private WebViewClient getSecondaryClient() {
        int i = flowCursor = (flowState + 47) % 128;
        WebViewClient webViewClient = secondaryClient;
        flowState = (i + 51) % 128;
        return webViewClient;
    }

    /**
     * Returns the primary delegate typed as Object, as invoke needs, and advances both counters.
     */
    private Object getPrimaryClient() {
        int i = flowCursor = (flowState + 37) % 128;
        WebViewClient webViewClient = primaryClient;
        flowState = (i + 97) % 128;
        return webViewClient;
    }

    /**
     * Decides the String-URL override. If the primary returns true or finalClient is set, a
     * secondary that is itself a ClientWrapper has its own chain run (its result is not used), and
     * the answer is true. Otherwise a custom secondary decides. Failing that, or if either client
     * throws, the base class decides.
     */
    private boolean overrideUrlLoadingChain(WebView view, String url, boolean finalClient) {
        flowCursor = (flowState + 75) % 128;
        try {
            // The primary is always consulted first, even when finalClient already forces the true
            // path.
            if (primaryClient.shouldOverrideUrlLoading(view, url) || finalClient) {
                WebViewClient webViewClient = secondaryClient;
                // Only nested ClientWrapper secondaries are walked; an ordinary secondary is not
                // told about a URL that the primary overrode.
                if (webViewClient instanceof ClientWrapper) {
                    int i = flowState + 3;
                    flowCursor = i % 128;
                    int i1 = i % 2;
                    if (i1 != 0) {
                        ((ClientWrapper) webViewClient).overrideUrlLoadingChain(view, url, false);
                    } else {
                        ((ClientWrapper) webViewClient).overrideUrlLoadingChain(view, url, true);
                    }
                    flowState = (flowCursor + 33) % 128;
                }
                // Returning true here means the WebView does not load the URL itself.
                return true;
            }
        } catch (Throwable e) {
            ErrorReporter.report(decodeBlocks(new int[]{}, 21 - MotionEvent.axisFromString("")).intern(), decodeBlocks(new int[]{}, 50 - ExpandableListView.getPackedPositionGroup(0L)).intern(), e, false);
        }
        // Also reached after the primary throws; the error is reported and the decision moves to
        // the secondary.
        if (hasCustomSecondaryClient()) {
            try {
                return secondaryClient.shouldOverrideUrlLoading(view, url);
            } catch (Throwable e2) {
                ErrorReporter.report(decodeBlocks(new int[]{}, TextUtils.getOffsetAfter("", 0) + 22).intern(), decodeBlocks(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 53).intern(), e2, false);
            }
        }
        // Reached when there is no custom secondary or it threw; the base implementation gives the
        // default answer.
        boolean shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(view, url);
        int i = flowState + 59;
        flowCursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return shouldOverrideUrlLoading;
    }

    /**
     * Request-based version of the override chain. Unlike the String version, it asks any non-null
     * secondary (not only a subclass), and it always passes true when walking into a nested
     * ClientWrapper.
     */
    private boolean overrideRequestChain(WebView view, WebResourceRequest request, boolean finalClient) {
        try {
            boolean overridden = primaryClient.shouldOverrideUrlLoading(view, request);
            if (!overridden) {
                flowCursor = (flowState + 11) % 128;
            }
            // Either the primary's override or the caller's finalClient flag makes this chain
            // report the URL as handled.
            if (overridden || finalClient) {
                WebViewClient webViewClient = secondaryClient;
                // The nested wrapper's result is not used; the call only lets its own delegates
                // see the request.
                if (webViewClient instanceof ClientWrapper) {
                    ((ClientWrapper) webViewClient).overrideRequestChain(view, request, true);
                }
                return true;
            }
        } catch (Throwable e) {
            ErrorReporter.report(decodeBlocks(new int[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22).intern(), decodeChars("", 1 - KeyEvent.normalizeMetaState(0)).intern(), e, false);
        }
        // A plain WebViewClient secondary is also asked here, so its default answer is returned
        // without reaching super.
        WebViewClient webViewClient = secondaryClient;
        if (webViewClient != null) {
            flowState = (flowCursor + 115) % 128;
            try {
                return webViewClient.shouldOverrideUrlLoading(view, request);
            } catch (Throwable e2) {
                ErrorReporter.report(decodeBlocks(new int[]{}, 22 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), decodeBlocks(new int[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 56).intern(), e2, false);
            }
        }
        // Reached without a secondary, or after the secondary threw and the error was reported.
        return super.shouldOverrideUrlLoading(view, request);
    }

    // Decodes a string stored as pairs of 32-bit blocks with a 16-round Feistel cipher.
    private static String decodeBlocks(int[] array, int threshold) {
        // The BlockCipher index, halves and helpers are static and shared, so the whole decode
        // runs under one lock to keep concurrent calls from mixing their state.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] out = new char[array.length << 1];
            // Works on a clone because expandKey runs on the key array before and after each
            // block; the static base key must stay unchanged for the next call.
            int[] key = (int[]) cipherKey.clone();
            BlockCipher.index = 0;
            while (true) {
                int i = BlockCipher.index;
                // Every element has been consumed; only the first threshold chars of the output
                // are kept, which drops any padding at the end.
                if (i >= array.length) {
                    return new String(out, 0, threshold);
                }
                // Each pair of ints yields four 16-bit chars: the high and low halves of array[i],
                // then of array[i + 1].
                int word = array[i];
                char c = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (array[i + 1] >> 16);
                i++;
                char c3 = block[3] = (char) array[i];
                // The four chars are packed back into two 32-bit halves, which become the cipher's
                // left and right words.
                BlockCipher.left = (c << 16) + c1;
                BlockCipher.right = (c2 << 16) + c3;
                BlockCipher.expandKey(key);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with the round key, feeds it through the round
                    // function, XORs that with right, and swaps the halves.
                    int mixed = BlockCipher.roundFunction(BlockCipher.left ^= key[round]) ^ BlockCipher.right;
                    int previous = BlockCipher.left;
                    BlockCipher.left = mixed;
                    BlockCipher.right = previous;
                }
                // Undoes the swap from the last round, then whitens each half with key[16] and
                // key[17], which are the two entries after the 16 round keys.
                int oldLeft = BlockCipher.left;
                int newLeft = BlockCipher.left = BlockCipher.right;
                BlockCipher.right = oldLeft;
                int right = oldLeft ^ key[16];
                BlockCipher.right = right;
                int left = newLeft ^ key[17];
                BlockCipher.left = left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                // Advances the key after the block as well, so the next pair is decoded with a
                // different key state than this one.
                BlockCipher.expandKey(key);
                int index = BlockCipher.index;
                // Block index i maps to output position 2i: for example, ints 2 and 3 fill chars 4
                // through 7.
                out[index << 1] = block[0];
                out[(index << 1) + 1] = block[1];
                out[(index << 1) + 2] = block[2];
                out[(index << 1) + 3] = block[3];
                // Moves on by two ints, since one block consumes two array elements.
                BlockCipher.index = index + 2;
            }
        }
    }

    // Decodes a string by XOR-ing each char with a rolling key; the first four chars are a header.
    private static String decodeChars(String encoded, int length) {
        // A null input is passed on to prepare as a null array rather than being rejected here.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // CharCipher's index and offset are static, so decoding is serialized on its lock.
        synchronized (CharCipher.lock) {
            // prepare builds the working array from the key, the chars and the requested length.
            // The loop then starts at position 4, after the header.
            char[] decoded = CharCipher.prepare(stringKey, chars, length);
            CharCipher.index = 4;
            while (true) {
                int index = CharCipher.index;
                // All chars after the header are decoded; the header is cut off from the returned
                // string.
                if (index >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                int offset = CharCipher.offset = index - 4;
                // Each char is XORed with the header char at index % 4 and with offset * stringKey
                // truncated to 16 bits. For example, position 5 has offset 1 and uses header char
                // 1, and position 8 has offset 4 and uses header char 0.
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ offset * stringKey);
                index++;
                CharCipher.index = index;
            }
        }
    }
}
