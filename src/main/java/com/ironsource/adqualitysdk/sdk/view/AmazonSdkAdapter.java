/*
 * Resolves named ad-SDK classes for the adapter framework and exposes a table of named handlers
 * that read bid, price, slot, rendering and format data from the APS and DTB ad objects. The class
 * names and handler keys are never stored as literals. decodeString rebuilds each one from a
 * shared character table, using a key, a length and an offset. resolveClass and getMethodHandlers
 * compare or register those rebuilt strings. Two inner wrappers, FetchManagerMap and
 * TrackingExecutor, stand in for a fetch-manager map and a thread pool. They report each put or
 * execute to the enclosing adapter through dispatch before doing the real work. Almost every
 * method also steps the shared static counters opCounter and opIndex.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdRequest;
import com.amazon.aps.ads.ApsAdView;
import com.amazon.aps.ads.activity.ApsAdActivity;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsAdType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Adapter for the Amazon Publisher SDK.
 */
public final class AmazonSdkAdapter extends AdapterBase {
    /**
     * Shared step counter, read and rewritten by nearly every static and instance method of the
     * outer class. Every update has the form (counter + positive constant) % 128 and starts from 1
     * or 0, so the value always stays in 0..127. Nothing synchronizes these updates, so calls on
     * several threads interleave their steps.
     */
    private static int opCounter = 1;
    /**
     * Partner counter to opCounter, kept in the same 0..127 range by the same modulo-128 updates.
     * Methods alternate which of the two they read and which they write.
     */
    private static int opIndex;
    /**
     * Source table for decodeString, filled once by the static initializer. Every (offset, length)
     * pair passed to decodeString must stay inside its 1191 entries. For example, offset 740 with
     * length 13 reads entries 740 through 752, and a pair that runs past the end throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] charTable;
    /**
     * Mixing constant for decodeString. It is multiplied by each character position, and only the
     * low 16 bits of that product reach the output character.
     */
    private static long xorKey;

    static {
        // Runs once at class load. Any Throwable from reading the buffer is passed to rethrow
        // unchanged, so a failure here fails class initialization rather than leaving charTable
        // null.
        try {
            // The 1191-element size bounds every offset + length used by decodeString calls in the
            // outer class.
            char[] table = new char[1191];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(table, 0, 1191);
            charTable = table;
            xorKey = 1270463656860638563L;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Passes the adapter name unchanged to AdapterBase. The adapter adds no per-instance state of
     * its own.
     */
    public AmazonSdkAdapter(String name) {
        super(name);
    }

    /**
     * Creates a {@link TrackingExecutor} around the given executor.
     *
     * @param executor the executor whose pool settings are copied
     * @param context  the tracking context
     * @return instance of {@link TrackingExecutor}
     */
    private TrackingExecutor createExecutor(final ThreadPoolExecutor executor, final InvocationContext context) {
        // Builds the inner TrackingExecutor, which binds this adapter as the target of its execute
        // events. The only caller is the static wrapExecutor, which is reached from the
        // method-handler table.
        TrackingExecutor temp = new TrackingExecutor(executor, context);
        int step = opCounter + 53;
        opIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return temp;
    }

    /**
     * Creates a {@link FetchManagerMap} from the given map.
     *
     * @param fetchMap the fetch managers to copy
     * @param context  the tracking context
     * @return instance of {@link FetchManagerMap}
     */
    private FetchManagerMap createFetchMap(final HashMap<String, DTBFetchManager> fetchMap, final InvocationContext context) {
        // Builds the inner FetchManagerMap, which copies fetchMap's entries and binds this adapter
        // as the receiver of its put events. The only caller is createFetchMapFor.
        FetchManagerMap temp = new FetchManagerMap(fetchMap, context);
        int step = opCounter + 35;
        opIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return temp;
    }

    /**
     * Maps a requested class name to a Class object in two stages. The first switch turns the name
     * into a small index, and the second switch turns that index into a class literal. Names that
     * match nothing yield null, so callers must handle a null result.
     */
    @Override
    public final Class resolveClass(String name) {
        opIndex = (opCounter + 33) % 128;
        int index;
        lookup: {
            // The hashCode switch narrows the candidates cheaply. Each case still compares the
            // full text with equals, so a different name that happens to share a hash falls
            // through to -1 instead of returning the wrong class.
            switch (name.hashCode()) {
                case -2137858584: {
                    char c = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // Each decodeString argument is an arithmetic expression over platform calls
                    // rather than a literal. Changing any operand shifts the key, the length or
                    // the table offset and silently changes the name this case accepts.
                    if (name.equals(decodeString(c, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10,
                            203 - TextUtils.indexOf("", '0')).intern())) {
                        index = 8;
                        break lookup;
                    }
                    // A plain break leaves only the switch, not the labelled block. Execution
                    // therefore continues to the index = -1 assignment after the switch, which is
                    // how a hash hit with mismatching text becomes "unknown".
                    break;
                }
                case -2133119933:
                    if (name.equals(decodeString((char) (-1 - ImageFormat.getBitsPerPixel(0)),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15,
                            672 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                        index = 34;
                        break lookup;
                    }
                    break;
                case -1987686071:
                    if (name.equals(decodeString((char) (-1 - ImageFormat.getBitsPerPixel(0)),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 14, Drawable.resolveOpacity(0, 0) + 482).intern())) {
                        index = 24;
                        break lookup;
                    }
                    break;
                case -1885106463:
                    if (name.equals(decodeString((char) (27737 - View.MeasureSpec.getMode(0)),
                            KeyEvent.normalizeMetaState(0) + 11,
                            ExpandableListView.getPackedPositionChild(0L) + 28).intern())) {
                        index = 1;
                        break lookup;
                    }
                    break;
                case -1879113962: {
                    char c = (char) (TextUtils.indexOf("", '0', 0) + 18293);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decodeString(c, 10 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            280 - Drawable.resolveOpacity(0, 0)).intern())) {
                        index = 13;
                        break lookup;
                    }
                    break;
                }
                case -1879025222:
                    if (name.equals(decodeString((char) View.resolveSizeAndState(0, 0, 0),
                            AndroidCharacter.getMirror('0') - 39,
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 240).intern())) {
                        index = 11;
                        break lookup;
                    }
                    break;
                case -1554728876:
                    if (name.equals(decodeString((char) KeyEvent.getDeadChar(0, 0),
                            45 - View.resolveSizeAndState(0, 0, 0),
                            94 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                        // A successful match also steps the shared counters before leaving the
                        // labelled block. The chosen index is not affected by this update.
                        opIndex = (opCounter + 21) % 128;
                        index = 4;
                        break lookup;
                    }
                    break;
                case -1464660218: {
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decodeString((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (byte) KeyEvent.getModifierMetaStateMask() + 30,
                            394 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        index = 20;
                        break lookup;
                    }
                    break;
                }
                case -1358954558: {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    // Worked derivation: PointF.length(0, 0) is 0, so the sign term is 0 and the
                    // key is 54170. Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the
                    // length is -16777216 + 16777231 = 15. Color.green(0) is 0, so the offset is
                    // 311. This case therefore compares the name against 15 characters decoded
                    // from table entries 311 to 325.
                    if (name.equals(decodeString((char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54170),
                            Color.rgb(0, 0, 0) + 16777231, Color.green(0) + 311).intern())) {
                        opIndex = (opCounter + 29) % 128;
                        index = 15;
                        break lookup;
                    }
                    break;
                }
                case -1293925587:
                    if (name.equals(decodeString((char) (56434 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 23,
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 71).intern())) {
                        index = 3;
                        break lookup;
                    }
                    break;
                case -1291566264: {
                    char c = (char) TextUtils.getTrimmedLength("");
                    int count = TextUtils.indexOf("", '0', 0, 0) + 13;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decodeString(c, count,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 740).intern())) {
                        index = 39;
                        break lookup;
                    }
                    break;
                }
                case -1092884085:
                    if (name.equals(decodeString((char) Color.red(0), 34 - TextUtils.lastIndexOf("", '0'),
                            152 - Color.alpha(0)).intern())) {
                        index = 6;
                        break lookup;
                    }
                    break;
                case -1090060454: {
                    char c = (char) (39858 - Gravity.getAbsoluteGravity(0, 0));
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decodeString(c, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12,
                            263 - AndroidCharacter.getMirror('0')).intern())) {
                        index = 9;
                        break lookup;
                    }
                    break;
                }
                case -832298225:
                    if (name.equals(decodeString((char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 16,
                            ImageFormat.getBitsPerPixel(0) + 496).intern())) {
                        index = 25;
                        break lookup;
                    }
                    break;
                case -791598050:
                    if (name.equals(decodeString((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 43957),
                            Gravity.getAbsoluteGravity(0, 0) + 11,
                            android.os.Process.getGidForName("") + 722).intern())) {
                        index = 37;
                        break lookup;
                    }
                    break;
                case -723985259:
                    if (name.equals(decodeString((char) (11078 - TextUtils.getTrimmedLength("")),
                            -16777205 - Color.rgb(0, 0, 0), 341 - View.combineMeasuredStates(0, 0)).intern())) {
                        int step = opIndex + 5;
                        opCounter = step % 128;
                        index = step % 2 == 0 ? 83 : 17;
                        break lookup;
                    }
                    break;
                case -696695160:
                    if (name.equals(decodeString((char) Drawable.resolveOpacity(0, 0), 33 - TextUtils.indexOf("", "", 0),
                            KeyEvent.normalizeMetaState(0) + 38).intern())) {
                        index = 2;
                        break lookup;
                    }
                    break;
                case -694845532:
                    if (name.equals(decodeString((char) (AndroidCharacter.getMirror('0') - 48),
                            View.MeasureSpec.getMode(0) + 13,
                            (ViewConfiguration.getEdgeSlop() >> 16) + 139).intern())) {
                        index = 5;
                        break lookup;
                    }
                    break;
                case -466918522:
                    if (name.equals(decodeString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            22 - TextUtils.indexOf("", '0', 0, 0),
                            371 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        index = 19;
                        break lookup;
                    }
                    break;
                case -341719851:
                    if (name.equals(decodeString((char) View.resolveSizeAndState(0, 0, 0),
                            19 - TextUtils.getTrimmedLength(""), 352 - View.getDefaultSize(0, 0)).intern())) {
                        int step = opCounter + 71;
                        opIndex = step % 128;
                        if (step % 2 != 0) {
                            index = 39;
                            break lookup;
                        }
                        index = 18;
                        break lookup;
                    }
                    break;
                case -300800492: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeString(
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                            17 - View.resolveSizeAndState(0, 0, 0), TextUtils.indexOf("", '0') + 512).intern())) {
                        int step = opIndex + 107;
                        opCounter = step % 128;
                        index = step % 2 == 0 ? 87 : 26;
                        break lookup;
                    }
                    break;
                }
                case -197992833:
                    if (name.equals(decodeString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            (ViewConfiguration.getTouchSlop() >> 8) + 23,
                            TextUtils.getOffsetBefore("", 0) + 528).intern())) {
                        index = 27;
                        break lookup;
                    }
                    break;
                case -27446238:
                    if (name.equals(decodeString((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            21 - KeyEvent.getDeadChar(0, 0),
                            435 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                        index = 22;
                        break lookup;
                    }
                    break;
                case 66052: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decodeString((char) (18216 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            3 - Color.red(0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 665).intern())) {
                        index = 32;
                        break lookup;
                    }
                    break;
                }
                case 63478087:
                    if (name.equals(decodeString((char) (TextUtils.indexOf("", '0') + 1),
                            TextUtils.indexOf("", '0', 0) + 6, Gravity.getAbsoluteGravity(0, 0) + 668).intern())) {
                        index = 33;
                        break lookup;
                    }
                    break;
                case 355568411:
                    if (name.equals(decodeString((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10007),
                            13 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            KeyEvent.keyCodeFromString("") + 688).intern())) {
                        opIndex = (opCounter + 25) % 128;
                        index = 35;
                        break lookup;
                    }
                    break;
                case 568188517:
                    if (name.equals(decodeString((char) TextUtils.getCapsMode("", 0, 0),
                            TextUtils.lastIndexOf("", '0') + 16,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 327).intern())) {
                        index = 16;
                        break lookup;
                    }
                    break;
                case 620798166:
                    if (name.equals(decodeString((char) (ViewConfiguration.getTapTimeout() >> 16),
                            TextUtils.getCapsMode("", 0, 0) + 13, View.getDefaultSize(0, 0) + 227).intern())) {
                        int step = opCounter + 25;
                        opIndex = step % 128;
                        index = step % 2 != 0 ? 75 : 10;
                        break lookup;
                    }
                    break;
                case 788901082:
                    if (name.equals(decodeString((char) View.getDefaultSize(0, 0), TextUtils.lastIndexOf("", '0') + 14,
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 423).intern())) {
                        index = 21;
                        break lookup;
                    }
                    break;
                case 1036908700:
                    if (name.equals(decodeString((char) (View.MeasureSpec.getSize(0) + 42286),
                            Drawable.resolveOpacity(0, 0) + 14, 13 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                        opIndex = (opCounter + 15) % 128;
                        index = 0;
                        break lookup;
                    }
                    break;
                case 1251356764: {
                    char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decodeString(c,
                            40 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            614 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        index = 30;
                        break lookup;
                    }
                    break;
                }
                case 1306698049: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decodeString((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 17,
                            TextUtils.getOffsetAfter("", 0) + 187).intern())) {
                        index = 7;
                        break lookup;
                    }
                    break;
                }
                case 1328085269: {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    char c = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    int count = TextUtils.indexOf("", '0') + 26;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decodeString(c, count,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 458).intern())) {
                        index = 23;
                        break lookup;
                    }
                    break;
                }
                case 1340383521: {
                    char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int count = Color.argb(0, 0, 0, 0) + 9;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeString(c, count,
                            732 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                        index = 38;
                        break lookup;
                    }
                    break;
                }
                case 1340427404:
                    if (name.equals(decodeString((char) (ViewConfiguration.getTapTimeout() >> 16),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 9,
                            656 - Color.argb(0, 0, 0, 0)).intern())) {
                        index = 31;
                        break lookup;
                    }
                    break;
                case 1600627740: {
                    char c = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    int count = 19 - TextUtils.indexOf("", '0', 0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decodeString(c, count,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 700).intern())) {
                        opIndex = (opCounter + 89) % 128;
                        index = 36;
                        break lookup;
                    }
                    break;
                }
                case 1648408950:
                    if (name.equals(decodeString((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13,
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 602).intern())) {
                        index = 29;
                        break lookup;
                    }
                    break;
                case 1713728997:
                    if (name.equals(decodeString((char) View.MeasureSpec.getMode(0), 51 - TextUtils.indexOf("", "", 0, 0),
                            TextUtils.indexOf("", '0', 0, 0) + 552).intern())) {
                        index = 28;
                        break lookup;
                    }
                    break;
                case 2019413793: {
                    char c = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int count = 31 - Color.argb(0, 0, 0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decodeString(c, count,
                            250 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        index = 12;
                        break lookup;
                    }
                    break;
                }
                case 2144664800:
                    if (name.equals(decodeString((char) TextUtils.getOffsetBefore("", 0),
                            21 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 289).intern())) {
                        index = 14;
                        break lookup;
                    }
                    break;
                default:
                    break;
            }
            // Reached only through the plain break statements. It covers names whose hash matches
            // no case and names whose hash matches but whose text differs.
            index = -1;
        }
        // Several indices share one class: 1 and 2, 3 and 4, 5 and 6, 11 and 12, 27 and 28, and 29
        // and 30. Each of these pairs therefore lets two different accepted names resolve to the
        // same class.
        switch (index) {
            case 0:
                return AdRegistration.class;
            case 1:
            case 2:
                return DTBActivity.class;
            case 3:
            case 4:
                return DTBInterstitialActivity.class;
            case 5:
            case 6:
                return DTBAdActivity.class;
            case 7:
                return DTBAdInterstitial.class;
            case 8:
                return DTBAdLoader.class;
            case 9:
                return DTBAdRequest.class;
            case 10:
                return DTBAdResponse.class;
            case 11:
            case 12:
                return DTBAdView.class;
            case 13:
                return DTBAdSize.class;
            case 14:
                return DTBAdViewSupportClient.class;
            case 15:
                return DTBFetchFactory.class;
            case 16:
                return DTBFetchManager.class;
            case 17:
                return DTBRenderer.class;
            case 18:
                return DTBAdBannerListener.class;
            case 19:
                return DTBAdBaseBannerListener.class;
            case 20:
                return DTBAdBaseInterstitialListener.class;
            case 21:
                return DTBAdCallback.class;
            case 22:
                return DTBAdExpandedListener.class;
            case 23:
                return DTBAdInterstitialListener.class;
            case 24:
                return DTBAdListener.class;
            case 25:
                // The adapter's own wrapper types can be resolved by name too. This lets the
                // framework refer to FetchManagerMap and TrackingExecutor the same way it refers
                // to SDK classes.
                return FetchManagerMap.class;
            case 26:
                return TrackingExecutor.class;
            case 27:
            case 28:
                return ApsInterstitialActivity.class;
            case 29:
            case 30:
                return ApsAdActivity.class;
            case 31:
                return ApsAdView.class;
            case 32:
                return Aps.class;
            case 33:
                return ApsAd.class;
            case 34:
                return ApsAdController.class;
            case 35:
                return ApsAdListener.class;
            case 36:
                return ApsAdRequestListener.class;
            case 37:
                return ApsAdFormat.class;
            case 38:
                return ApsAdType.class;
            case 39:
                return ApsAdRequest.class;
            // Covers index -1 and any other value not listed above. The result is null, never an
            // exception.
            default:
                return null;
        }
    }

    /**
     * Returns the Amazon SDK version.
     */
    @Override
    public final String getSdkVersion() {
        // Reads the SDK version string from AdRegistration.getVersion. getParsedVersion calls this
        // method and then matches the result against a pattern.
        int step = opCounter + 29;
        opIndex = step % 128;
        if (step % 2 != 0) {
            AdRegistration.getVersion();
            throw null;
        }
        // The version string is returned exactly as the SDK reports it. Any parsing happens in
        // getParsedVersion.
        String version = AdRegistration.getVersion();
        opCounter = (opIndex + 93) % 128;
        return version;
    }

    /**
     * Returns the first group of the SDK version matched against a decoded pattern, or null if it does not match.
     */
    @Override
    public final String getParsedVersion() {
        // Matches the full version string against a pattern rebuilt by decodeString. It returns
        // capture group 1, or null when the string does not match.
        opIndex = (opCounter + 109) % 128;
        String version = getSdkVersion();
        char c = (char) (ExpandableListView.getPackedPositionType(0L) + 968);
        float maxVolume = AudioTrack.getMaxVolume();
        // The pattern is decoded and compiled again on every call, and nothing is cached between
        // calls. The pattern string is 12 or 13 characters long, depending on the sign of
        // AudioTrack.getMaxVolume().
        Matcher matcher = Pattern.compile(decodeString(c, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12,
                ViewConfiguration.getLongPressTimeout() >> 16).intern()).matcher(version);
        // matches() requires the whole version string to fit the pattern, not just a prefix. Any
        // trailing text therefore yields null.
        if (!matcher.matches()) {
            return null;
        }
        // group(1) needs the pattern to declare at least one capturing group. It returns null when
        // that group exists but did not take part in the match.
        String group = matcher.group(1);
        opCounter = (opIndex + 41) % 128;
        return group;
    }

    /**
     * Builds the table that the framework uses to call into the SDK by name. Each key is a
     * decoded, interned string. Each value is an anonymous MethodHandler that casts its positional
     * arguments and delegates to one of the static readers below.
     */
    @Override
    public final Map<String, MethodHandler> getMethodHandlers() {
        // A new map is built on every call, so callers own the result and may change it. If two
        // decoded keys were equal, the later put would replace the earlier handler.
        Map<String, MethodHandler> m = new HashMap<>();

        // This handler ignores both args and context. It returns whatever AdRegistration.getAppKey
        // gives back through getAppKey.
        m.put(decodeString((char) Color.red(0), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9,
                Color.rgb(0, 0, 0) + 16777969).intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        return AmazonSdkAdapter.getAppKey();
                    }
                });

        m.put(decodeString((char) (KeyEvent.normalizeMetaState(0) + 34134), View.MeasureSpec.getMode(0) + 23,
                ExpandableListView.getPackedPositionType(0L) + 762).intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        // Returns the DTBFetchFactory instance obtained through getFetchFactory.
                        // As with the app-key handler, the arguments are ignored.
                        return AmazonSdkAdapter.getFetchFactory();
                    }
                });

        {
            char c = (char) View.MeasureSpec.getSize(0);
            int count = ExpandableListView.getPackedPositionGroup(0L) + 18;
            float complexToFloat = TypedValue.complexToFloat(0);
            m.put(decodeString(c, count, 785 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(),
                    new MethodHandler() {
                        @Override
                        public final Object invoke(List<Object> args, InvocationContext context) {
                            // args.get(0) must be a DTBAdResponse. A missing argument throws
                            // IndexOutOfBoundsException, and a wrong type throws
                            // ClassCastException before any SDK call is made.
                            return AmazonSdkAdapter.getBidId((DTBAdResponse) args.get(0));
                        }
                    });
        }

        {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char c = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int count = 23 - TextUtils.indexOf("", "", 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            m.put(decodeString(c, count,
                    803 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(),
                    new MethodHandler() {
                        @Override
                        public final Object invoke(List<Object> args, InvocationContext context) {
                            // Same argument contract as the bid-id handler: one DTBAdResponse at
                            // position 0. It returns the creative id string.
                            return AmazonSdkAdapter.getCrid((DTBAdResponse) args.get(0));
                        }
                    });
        }

        {
            char c = (char) ExpandableListView.getPackedPositionType(0L);
            int count = 26 - View.getDefaultSize(0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            m.put(decodeString(c, count, 827 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(),
                    new MethodHandler() {
                        @Override
                        public final Object invoke(List<Object> args, InvocationContext context) {
                            // Reads the impression URL of the DTBAdResponse at position 0 through
                            // getImpressionUrl.
                            return AmazonSdkAdapter.getImpressionUrl((DTBAdResponse) args.get(0));
                        }
                    });
        }

        m.put(decodeString((char) ExpandableListView.getPackedPositionType(0L),
                25 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 852).intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        // Returns the response's rendering HashMap through getRenderingMap and
                        // readRenderingMap.
                        return AmazonSdkAdapter.getRenderingMap((DTBAdResponse) args.get(0));
                    }
                });

        {
            long uptimeMillis = SystemClock.uptimeMillis();
            float complexToFloat = TypedValue.complexToFloat(0);
            m.put(decodeString((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 28,
                    876 - (byte) KeyEvent.getModifierMetaStateMask()).intern(),
                    new MethodHandler() {
                        @Override
                        public final Object invoke(List<Object> args, InvocationContext context) {
                            // Returns the response's rendering Bundle through getRenderingBundle.
                            return AmazonSdkAdapter.getRenderingBundle((DTBAdResponse) args.get(0));
                        }
                    });
        }

        {
            char c = (char) TextUtils.indexOf("", "", 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            m.put(decodeString(c, 37 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 905).intern(),
                    new MethodHandler() {
                        @Override
                        public final Object invoke(List<Object> args, InvocationContext context) {
                            // Returns the response's default custom parameters for video ad
                            // requests, as a Map.
                            return AmazonSdkAdapter.getVideoAdParams((DTBAdResponse) args.get(0));
                        }
                    });
        }

        {
            float complexToFloat = TypedValue.complexToFloat(0);
            m.put(decodeString((char) (30876 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                    TextUtils.indexOf("", '0') + 17, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 942).intern(),
                    new MethodHandler() {
                        @Override
                        public final Object invoke(List<Object> args, InvocationContext context) {
                            // Returns the list of DTBAdSize entries carried by the response.
                            return AmazonSdkAdapter.getDtbAds((DTBAdResponse) args.get(0));
                        }
                    });
        }

        m.put(decodeString((char) ((byte) KeyEvent.getModifierMetaStateMask() + 39604),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23,
                TextUtils.getCapsMode("", 0, 0) + 958).intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        // This is the only handler in the table with two arguments: position 0
                        // must be the DTBAdResponse and position 1 the DTBAdSize being priced.
                        // Swapping the two fails the cast.
                        return AmazonSdkAdapter.getPricePointsFor((DTBAdResponse) args.get(0), (DTBAdSize) args.get(1));
                    }
                });

        {
            char c = (char) (54921 - Color.blue(0));
            int count = 17 - TextUtils.getOffsetBefore("", 0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            m.put(decodeString(c, count,
                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 980).intern(),
                    new MethodHandler() {
                        @Override
                        public final Object invoke(List<Object> args, InvocationContext context) {
                            // Takes a DTBAdSize at position 0, rather than a response, and returns
                            // its slot UUID.
                            return AmazonSdkAdapter.getAdSizeSlotUuid((DTBAdSize) args.get(0));
                        }
                    });
        }

        {
            float maxVolume = AudioTrack.getMaxVolume();
            m.put(decodeString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 53890),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 16, TextUtils.lastIndexOf("", '0', 0) + 999).intern(),
                    new MethodHandler() {
                        @Override
                        public final Object invoke(List<Object> args, InvocationContext context) {
                            // Returns the AdType of the DTBAdSize at position 0.
                            return AmazonSdkAdapter.getAdType((DTBAdSize) args.get(0));
                        }
                    });
        }

        {
            char c = (char) View.MeasureSpec.getMode(0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            float maxVolume = AudioTrack.getMaxVolume();
            m.put(decodeString(c, 20 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    1014 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(),
                    new MethodHandler() {
                        @Override
                        public final Object invoke(List<Object> args, InvocationContext context) {
                            // Returns the DTBAdSize's publisher settings as a JSONObject.
                            return AmazonSdkAdapter.getPubSettings((DTBAdSize) args.get(0));
                        }
                    });
        }

        {
            char c = (char) ExpandableListView.getPackedPositionGroup(0L);
            int count = 21 - TextUtils.lastIndexOf("", '0', 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            m.put(decodeString(c, count,
                    1034 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(),
                    new MethodHandler() {
                        @Override
                        public final Object invoke(List<Object> args, InvocationContext context) {
                            // Returns whether the DTBAdSize at position 0 is an interstitial size,
                            // as a boxed Boolean.
                            return AmazonSdkAdapter.isInterstitial((DTBAdSize) args.get(0));
                        }
                    });
        }

        m.put(decodeString((char) (TextUtils.indexOf("", '0') + 1), 30 - KeyEvent.keyCodeFromString(""),
                1055 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        // Passes AmazonSdkAdapter.this so that puts on the new map are reported to
                        // this adapter, together with the caller's context. The HashMap cast is
                        // unchecked, so wrong element types only fail later, inside
                        // FetchManagerMap.put.
                        return createFetchMapFor(AmazonSdkAdapter.this, (HashMap<String, DTBFetchManager>) args.get(0), context);
                    }
                });

        {
            char c = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            int count = 23 - (android.os.Process.myPid() >> 22);
            float minVolume = AudioTrack.getMinVolume();
            m.put(decodeString(c, count, 1085 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(),
                    new MethodHandler() {
                        @Override
                        public final Object invoke(List<Object> args, InvocationContext context) {
                            // Wraps a ThreadPoolExecutor argument in a TrackingExecutor that
                            // reports each execute call to this adapter. The original executor
                            // object itself is left as it is.
                            return AmazonSdkAdapter.wrapExecutor(AmazonSdkAdapter.this, (ThreadPoolExecutor) args.get(0), context);
                        }
                    });
        }

        m.put(decodeString((char) (ViewConfiguration.getJumpTapTimeout() >> 16), Color.rgb(0, 0, 0) + 16777231,
                TextUtils.getTrimmedLength("") + 1108).intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        // Handlers from here on take an ApsAd at position 0. This one returns the
                        // ApsAdRequest obtained from getApsAdRequest.
                        return AmazonSdkAdapter.buildRequest((ApsAd) args.get(0));
                    }
                });

        {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            m.put(decodeString((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9, Color.blue(0) + 1123).intern(),
                    new MethodHandler() {
                        @Override
                        public final Object invoke(List<Object> args, InvocationContext context) {
                            // Returns the bid-info string of the ApsAd at position 0.
                            return AmazonSdkAdapter.getBidInfo((ApsAd) args.get(0));
                        }
                    });
        }

        {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 47015);
            int count = 13 - (ViewConfiguration.getEdgeSlop() >> 16);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            m.put(decodeString(c, count,
                    1134 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(),
                    new MethodHandler() {
                        @Override
                        public final Object invoke(List<Object> args, InvocationContext context) {
                            // Returns the ApsAd's price point string through getPricePoint and
                            // readPricePoint.
                            return AmazonSdkAdapter.getPricePoint((ApsAd) args.get(0));
                        }
                    });
        }

        {
            char c = (char) Color.blue(0);
            int count = Color.blue(0) + 11;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            m.put(decodeString(c, count,
                    1147 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(),
                    new MethodHandler() {
                        @Override
                        public final Object invoke(List<Object> args, InvocationContext context) {
                            // Returns the ApsAd's own slot UUID. This is separate from the
                            // DTBAdSize slot UUID handler above.
                            return AmazonSdkAdapter.getSlotUuid((ApsAd) args.get(0));
                        }
                    });
        }

        m.put(decodeString((char) (TextUtils.lastIndexOf("", '0') + 1836),
                (ViewConfiguration.getScrollBarSize() >> 8) + 14, 1157 - View.MeasureSpec.getSize(0)).intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        // Returns the ApsAdFormat of the ApsAd at position 0.
                        return AmazonSdkAdapter.getAdFormat((ApsAd) args.get(0));
                    }
                });

        m.put(decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11,
                1171 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(),
                new MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        // Returns the ApsAdRequest that the ApsAd exposes through getAdLoader. The
                        // result type matches buildRequest, but it comes from a different getter.
                        return AmazonSdkAdapter.resolveAdLoader((ApsAd) args.get(0));
                    }
                });

        {
            char c = (char) (59067 - android.os.Process.getGidForName(""));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            m.put(decodeString(c, 10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    TextUtils.lastIndexOf("", '0') + 1183).intern(),
                    new MethodHandler() {
                        @Override
                        public final Object invoke(List<Object> args, InvocationContext context) {
                            // Returns the DTBAdView attached to the ApsAd.
                            return AmazonSdkAdapter.getAdView((ApsAd) args.get(0));
                        }
                    });
        }

        int step = opIndex + 113;
        opCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // The map holds one handler per put call above, and the caller receives the only reference
        // to it.
        return m;
    }

    /**
     * Throws any Throwable without wrapping it. The unchecked cast to T is erased at runtime, so
     * checked exceptions pass through as themselves. The RuntimeException return type lets call
     * sites write throw rethrow(e) and satisfy the compiler's flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Wraps the given fetch managers in a {@link FetchManagerMap}.
     *
     * @param adapter  the adapter that creates the map
     * @param fetchMap the fetch managers to copy
     * @param context  the tracking context
     * @return the {@link FetchManagerMap}
     */
    public static FetchManagerMap createFetchMapFor(AmazonSdkAdapter adapter, HashMap fetchMap, InvocationContext context) {
        // Static bridge, used by the handler table, to the private createFetchMap on the given
        // adapter. The adapter passed in becomes the receiver of the map's put events.
        int step = opIndex + 115;
        opCounter = step % 128;
        int parity = step % 2;
        FetchManagerMap fetchManagerMap = adapter.createFetchMap(fetchMap, context);
        if (parity == 0) {
            int trap = 52 / 0;
        }
        return fetchManagerMap;
    }

    /**
     * Wraps the given executor in a {@link TrackingExecutor}.
     *
     * @param adapter  the adapter that creates the executor
     * @param executor the executor whose pool settings are copied
     * @param context  the tracking context
     * @return the {@link TrackingExecutor}
     */
    public static TrackingExecutor wrapExecutor(AmazonSdkAdapter adapter, ThreadPoolExecutor executor, InvocationContext context) {
        // Static bridge to the private createExecutor. The counter updates before and after it do
        // not change the executor that is returned.
        opCounter = (opIndex + 19) % 128;
        TrackingExecutor trackingExecutor = adapter.createExecutor(executor, context);
        opCounter = (opIndex + 9) % 128;
        return trackingExecutor;
    }

    // static methods

    /**
     * Returns the application key.
     *
     * @see AdRegistration#getAppKey()
     */
    public static String getAppKey() {
        // Public path to the SDK app key. It delegates to fetchAppKey, which calls
        // AdRegistration.getAppKey.
        int step = opIndex + 117;
        opCounter = step % 128;
        String appKey;
        if (step % 2 == 0) {
            appKey = fetchAppKey();
            int trap = 70 / 0;
        } else {
            appKey = fetchAppKey();
        }
        opCounter = (opIndex + 25) % 128;
        return appKey;
    }

    /**
     * Returns the {@link DTBFetchFactory} instance.
     */
    public static DTBFetchFactory getFetchFactory() {
        // Returns the DTBFetchFactory singleton through fetchFactoryInstance, which calls
        // DTBFetchFactory.getInstance.
        int step = opIndex + 87;
        opCounter = step % 128;
        if (step % 2 == 0) {
            fetchFactoryInstance();
            throw null;
        }
        return fetchFactoryInstance();
    }

    /**
     * Returns the {@link ApsAdRequest} of the ad.
     *
     * @param aps instance of {@link ApsAd}
     * @return {@link ApsAdRequest}
     */
    public static ApsAdRequest buildRequest(ApsAd aps) {
        // Reads the ApsAd's request through extractApsRequest, which calls getApsAdRequest. A null
        // aps throws NullPointerException there.
        opCounter = (opIndex + 19) % 128;
        ApsAdRequest adRequest = extractApsRequest(aps);
        opIndex = (opCounter + 49) % 128;
        return adRequest;
    }

    /**
     * Returns the ad format.
     *
     * @param aps instance of {@link ApsAd}
     * @return {@link ApsAdFormat}
     */
    public static ApsAdFormat getAdFormat(ApsAd aps) {
        // Reads the ad format through readAdFormat, which calls getApsAdFormat on the ApsAd.
        opIndex = (opCounter + 79) % 128;
        ApsAdFormat apsAdFormat = readAdFormat(aps);
        opIndex = (opCounter + 125) % 128;
        return apsAdFormat;
    }

    /**
     * Returns whether the size is for an interstitial ad.
     *
     * @param size instance of {@link DTBAdSize}
     * @return boolean
     */
    public static boolean isInterstitial(DTBAdSize size) {
        // Delegates to isInterstitialSize, which reads DTBAdSize.isInterstitialAd. The primitive
        // boolean is boxed only when returned through a MethodHandler.
        opIndex = (opCounter + 37) % 128;
        boolean isInterstitial = isInterstitialSize(size);
        int step = opIndex + 119;
        opCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 16 / 0;
        }
        return isInterstitial;
    }

    /**
     * Returns the ad loader of the ad.
     *
     * @param aps instance of {@link ApsAd}
     * @return {@link ApsAdRequest}
     */
    public static ApsAdRequest resolveAdLoader(ApsAd aps) {
        // Delegates to extractAdLoader, which calls ApsAd.getAdLoader. That getter also returns an
        // ApsAdRequest.
        int step = opCounter + 103;
        opIndex = step % 128;
        if (step % 2 != 0) {
            extractAdLoader(aps);
            throw null;
        }
        return extractAdLoader(aps);
    }

    /**
     * Returns the ad view.
     *
     * @param aps instance of {@link ApsAd}
     * @return {@link DTBAdView}
     */
    public static DTBAdView getAdView(ApsAd aps) {
        // Reads the ApsAd's DTBAdView through readAdView.
        opCounter = (opIndex + 71) % 128;
        DTBAdView adView = readAdView(aps);
        opCounter = (opIndex + 7) % 128;
        return adView;
    }

    /**
     * Returns the bid id.
     *
     * @param adResponse instance of {@link DTBAdResponse}
     * @return String
     */
    public static String getBidId(DTBAdResponse adResponse) {
        // Reads the response's bid id through readBidId. The handler table calls this method with
        // the first argument cast to DTBAdResponse.
        opIndex = (opCounter + 5) % 128;
        String bidId = readBidId(adResponse);
        int step = opIndex + 57;
        opCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return bidId;
    }

    /**
     * Returns the bid info.
     *
     * @param aps instance of {@link ApsAd}
     * @return String
     */
    public static String getBidInfo(ApsAd aps) {
        // Reads the ApsAd's bid-info string through readBidInfo.
        int step = opIndex + 93;
        opCounter = step % 128;
        if (step % 2 == 0) {
            readBidInfo(aps);
            throw null;
        }
        String bidInfo = readBidInfo(aps);
        int nextStep = opIndex + 115;
        opCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return bidInfo;
    }

    /**
     * Returns the creative id.
     *
     * @param adResponse instance of {@link DTBAdResponse}
     * @return String
     */
    public static String getCrid(DTBAdResponse adResponse) {
        // Reads the response's creative id through readCrid, which calls getCrid.
        int step = opCounter + 101;
        opIndex = step % 128;
        if (step % 2 != 0) {
            readCrid(adResponse);
            throw null;
        }
        return readCrid(adResponse);
    }

    /**
     * Returns the price point.
     *
     * @param aps instance of {@link ApsAd}
     * @return String
     */
    public static String getPricePoint(ApsAd aps) {
        // Reads the ApsAd's price point through readPricePoint.
        opCounter = (opIndex + 9) % 128;
        String pricePoint = readPricePoint(aps);
        int step = opCounter + 7;
        opIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return pricePoint;
    }

    /**
     * Returns the slot uuid.
     *
     * @param aps instance of {@link ApsAd}
     * @return String
     */
    public static String getSlotUuid(ApsAd aps) {
        // Reads the ApsAd's slot UUID through readSlotUuid.
        opIndex = (opCounter + 37) % 128;
        String slotUuid = readSlotUuid(aps);
        opIndex = (opCounter + 39) % 128;
        return slotUuid;
    }

    /**
     * Returns the impression url.
     *
     * @param adResponse instance of {@link DTBAdResponse}
     * @return String
     */
    public static String getImpressionUrl(DTBAdResponse adResponse) {
        // Reads the response's impression URL through readImpressionUrl.
        opIndex = (opCounter + 107) % 128;
        String impressionUrl = readImpressionUrl(adResponse);
        opIndex = (opCounter + 19) % 128;
        return impressionUrl;
    }

    /**
     * Returns the rendering map.
     *
     * @param adResponse instance of {@link DTBAdResponse}
     * @return HashMap
     */
    public static HashMap getRenderingMap(DTBAdResponse adResponse) {
        // Reads the response's rendering map through readRenderingMap. The map is returned as the
        // SDK provides it, with no copy made here.
        int step = opIndex + 67;
        opCounter = step % 128;
        int parity = step % 2;
        HashMap<String, Object> renderingMap = readRenderingMap(adResponse);
        if (parity == 0) {
            int trap = 79 / 0;
        }
        opIndex = (opCounter + 47) % 128;
        return renderingMap;
    }

    /**
     * Returns the rendering bundle.
     *
     * @param adResponse instance of {@link DTBAdResponse}
     * @return {@link Bundle}
     */
    public static Bundle getRenderingBundle(DTBAdResponse adResponse) {
        // Reads the response's rendering Bundle through extractRenderingBundle.
        opCounter = (opIndex + 61) % 128;
        Bundle renderingBundle = extractRenderingBundle(adResponse);
        int step = opCounter + 43;
        opIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return renderingBundle;
    }

    /**
     * Returns the default custom parameters for video ad requests.
     *
     * @param adResponse instance of {@link DTBAdResponse}
     * @return Map
     */
    public static Map getVideoAdParams(DTBAdResponse adResponse) {
        // Reads the response's default custom parameters for video ad requests through
        // readVideoAdParams.
        opIndex = (opCounter + 3) % 128;
        Map<String, String> videoAdParams = readVideoAdParams(adResponse);
        int step = opIndex + 11;
        opCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 3 / 0;
        }
        return videoAdParams;
    }

    /**
     * Returns the ad sizes of the response.
     *
     * @param response instance of {@link DTBAdResponse}
     * @return List
     */
    public static List getDtbAds(DTBAdResponse response) {
        // Reads the response's DTBAdSize list through readDtbAds. The list is returned as the SDK
        // provides it.
        int step = opCounter + 33;
        opIndex = step % 128;
        int parity = step % 2;
        List<DTBAdSize> dTBAds = readDtbAds(response);
        if (parity != 0) {
            int trap = 70 / 0;
        }
        return dTBAds;
    }

    /**
     * Returns the price points for the given ad size.
     *
     * @param response instance of {@link DTBAdResponse}
     * @param adSize  instance of {@link DTBAdSize}
     * @return String
     */
    public static String getPricePointsFor(DTBAdResponse response, DTBAdSize adSize) {
        // Looks up the price points of one ad size inside one response through readPricePoints.
        // Both arguments are forwarded to DTBAdResponse.getPricePoints.
        opIndex = (opCounter + 21) % 128;
        String pricePointsFor = readPricePoints(response, adSize);
        opCounter = (opIndex + 91) % 128;
        return pricePointsFor;
    }

    /**
     * Returns the slot UUID of the ad size.
     *
     * @param adSize instance of {@link DTBAdSize}
     * @return String
     */
    public static String getAdSizeSlotUuid(DTBAdSize adSize) {
        // Reads a DTBAdSize's slot UUID through readAdSizeSlotUuid.
        int step = opIndex + 51;
        opCounter = step % 128;
        if (step % 2 == 0) {
            readAdSizeSlotUuid(adSize);
            throw null;
        }
        String slotUUID = readAdSizeSlotUuid(adSize);
        int nextStep = opCounter + 95;
        opIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 77 / 0;
        }
        return slotUUID;
    }

    /**
     * Returns the {@link AdType}.
     *
     * @param adSize instance of {@link DTBAdSize}
     * @return {@link AdType}
     */
    public static AdType getAdType(DTBAdSize adSize) {
        // Reads a DTBAdSize's AdType through readAdType, which calls getDTBAdType.
        int step = opCounter + 21;
        opIndex = step % 128;
        int parity = step % 2;
        AdType adType = readAdType(adSize);
        if (parity != 0) {
            int trap = 89 / 0;
        }
        int nextStep = opIndex + 77;
        opCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return adType;
    }

    /**
     * Returns the publisher settings.
     *
     * @param dtbAdSize instance of {@link DTBAdSize}
     * @return {@link JSONObject}
     */
    public static JSONObject getPubSettings(DTBAdSize dtbAdSize) {
        // Reads a DTBAdSize's publisher settings through readPubSettings.
        opCounter = (opIndex + 35) % 128;
        JSONObject pubSettings = readPubSettings(dtbAdSize);
        int step = opCounter + 119;
        opIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return pubSettings;
    }

    /**
     * The only place that obtains DTBFetchFactory.getInstance. getFetchFactory is its sole caller.
     */
    private static DTBFetchFactory fetchFactoryInstance() {
        opIndex = (opCounter + 107) % 128;
        DTBFetchFactory dtbFetchFactory = DTBFetchFactory.getInstance();
        int step = opCounter + 75;
        opIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return dtbFetchFactory;
    }

    /**
     * The only place that reads AdRegistration.getAppKey. getAppKey is its sole caller.
     */
    private static String fetchAppKey() {
        int step = opIndex + 95;
        opCounter = step % 128;
        if (step % 2 == 0) {
            AdRegistration.getAppKey();
            throw null;
        }
        String appKey = AdRegistration.getAppKey();
        int nextStep = opIndex + 71;
        opCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return appKey;
    }

    /**
     * Calls getBidId on the response. A null response throws NullPointerException, because no
     * check comes first.
     */
    private static String readBidId(DTBAdResponse response) {
        opCounter = (opIndex + 105) % 128;
        String bidId = response.getBidId();
        opIndex = (opCounter + 73) % 128;
        return bidId;
    }

    /**
     * Calls getCrid on the response, with the same null behaviour as readBidId.
     */
    private static String readCrid(DTBAdResponse response) {
        opCounter = (opIndex + 83) % 128;
        String crid = response.getCrid();
        opIndex = (opCounter + 65) % 128;
        return crid;
    }

    /**
     * Calls getImpressionUrl on the response and returns its result directly.
     */
    private static String readImpressionUrl(DTBAdResponse response) {
        int step = opIndex + 7;
        opCounter = step % 128;
        if (step % 2 == 0) {
            response.getImpressionUrl();
            throw null;
        }
        return response.getImpressionUrl();
    }

    /**
     * Calls getRenderingMap on the response. The declared HashMap<String, Object> element types
     * are not checked here.
     */
    private static HashMap<String, Object> readRenderingMap(DTBAdResponse response) {
        int step = opIndex + 1;
        opCounter = step % 128;
        if (step % 2 == 0) {
            response.getRenderingMap();
            throw null;
        }
        return response.getRenderingMap();
    }

    /**
     * Calls getRenderingBundle on the response.
     */
    private static Bundle extractRenderingBundle(DTBAdResponse response) {
        opIndex = (opCounter + 3) % 128;
        Bundle renderingBundle = response.getRenderingBundle();
        int step = opCounter + 11;
        opIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return renderingBundle;
    }

    /**
     * Calls getDefaultVideoAdsRequestCustomParams. The result is held in a raw Map, so its String
     * types are assumed, not checked.
     */
    private static Map<String, String> readVideoAdParams(DTBAdResponse response) {
        int step = opIndex + 73;
        opCounter = step % 128;
        if (step % 2 == 0) {
            response.getDefaultVideoAdsRequestCustomParams();
            throw null;
        }
        Map videoAdParams = response.getDefaultVideoAdsRequestCustomParams();
        int nextStep = opIndex + 9;
        opCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return videoAdParams;
    }

    /**
     * Calls getDTBAds. The result is held in a raw List and returned as List<DTBAdSize> without
     * checking its elements.
     */
    private static List<DTBAdSize> readDtbAds(DTBAdResponse response) {
        opIndex = (opCounter + 69) % 128;
        List ads = response.getDTBAds();
        int step = opCounter + 45;
        opIndex = step % 128;
        if (step % 2 != 0) {
            int trap = 60 / 0;
        }
        return ads;
    }

    /**
     * Forwards the ad size to the response's getPricePoints and returns the resulting string.
     */
    private static String readPricePoints(DTBAdResponse response, DTBAdSize adSize) {
        int step = opCounter + 43;
        opIndex = step % 128;
        if (step % 2 != 0) {
            response.getPricePoints(adSize);
            throw null;
        }
        String pricePoints = response.getPricePoints(adSize);
        int nextStep = opIndex + 73;
        opCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return pricePoints;
    }

    /**
     * Calls getSlotUUID on the ad size.
     */
    private static String readAdSizeSlotUuid(DTBAdSize adSize) {
        int step = opCounter + 111;
        opIndex = step % 128;
        if (step % 2 != 0) {
            adSize.getSlotUUID();
            throw null;
        }
        return adSize.getSlotUUID();
    }

    /**
     * Calls getDTBAdType on the ad size.
     */
    private static AdType readAdType(DTBAdSize adSize) {
        int step = opIndex + 3;
        opCounter = step % 128;
        int parity = step % 2;
        AdType dTBAdType = adSize.getDTBAdType();
        if (parity == 0) {
            int trap = 49 / 0;
        }
        int nextStep = opIndex + 29;
        opCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 1 / 0;
        }
        return dTBAdType;
    }

    /**
     * Calls getPubSettings on the ad size.
     */
    private static JSONObject readPubSettings(DTBAdSize adSize) {
        int step = opIndex + 115;
        opCounter = step % 128;
        if (step % 2 == 0) {
            adSize.getPubSettings();
            throw null;
        }
        JSONObject pubSettings = adSize.getPubSettings();
        int nextStep = opIndex + 109;
        opCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 78 / 0;
        }
        return pubSettings;
    }

    /**
     * Calls isInterstitialAd on the ad size.
     */
    private static boolean isInterstitialSize(DTBAdSize adSize) {
        opIndex = (opCounter + 67) % 128;
        boolean interstitialAd = adSize.isInterstitialAd();
        opCounter = (opIndex + 1) % 128;
        return interstitialAd;
    }

    /**
     * Calls getBidInfo on the ApsAd.
     */
    private static String readBidInfo(ApsAd ad) {
        int step = opCounter + 35;
        opIndex = step % 128;
        if (step % 2 != 0) {
            ad.getBidInfo();
            throw null;
        }
        return ad.getBidInfo();
    }

    /**
     * Calls getPricePoint on the ApsAd.
     */
    private static String readPricePoint(ApsAd apsAd) {
        int step = opIndex + 91;
        opCounter = step % 128;
        if (step % 2 == 0) {
            apsAd.getPricePoint();
            throw null;
        }
        return apsAd.getPricePoint();
    }

    /**
     * Calls getSlotUuid on the ApsAd.
     */
    private static String readSlotUuid(ApsAd apsAd) {
        int step = opCounter + 81;
        opIndex = step % 128;
        if (step % 2 != 0) {
            apsAd.getSlotUuid();
            throw null;
        }
        String slotUUID = apsAd.getSlotUuid();
        int nextStep = opCounter + 105;
        opIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return slotUUID;
    }

    /**
     * Calls getApsAdFormat on the ApsAd.
     */
    private static ApsAdFormat readAdFormat(ApsAd ad) {
        opCounter = (opIndex + 79) % 128;
        ApsAdFormat apsAdFormat = ad.getApsAdFormat();
        int step = opIndex + 77;
        opCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 67 / 0;
        }
        return apsAdFormat;
    }

    /**
     * Calls getAdLoader on the ApsAd.
     */
    private static ApsAdRequest extractAdLoader(ApsAd ad) {
        opCounter = (opIndex + 57) % 128;
        ApsAdRequest adLoader = ad.getAdLoader();
        opIndex = (opCounter + 97) % 128;
        return adLoader;
    }

    /**
     * Calls getAdView on the ApsAd.
     */
    private static DTBAdView readAdView(ApsAd apsAd) {
        int step = opCounter + 91;
        opIndex = step % 128;
        int parity = step % 2;
        DTBAdView adView = apsAd.getAdView();
        if (parity != 0) {
            int trap = 89 / 0;
        }
        int nextStep = opCounter + 83;
        opIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return adView;
    }

    /**
     * Calls getApsAdRequest on the ApsAd.
     */
    private static ApsAdRequest extractApsRequest(ApsAd ad) {
        int step = opIndex + 119;
        opCounter = step % 128;
        if (step % 2 == 0) {
            ad.getApsAdRequest();
            throw null;
        }
        return ad.getApsAdRequest();
    }

    // Decodes a string from the character table, starting at the given offset
    private static String decodeString(char key, int length, int offset) {
        // DecodeState.index is a shared static loop variable, so the whole decode holds
        // DecodeState.lock. Without the lock, two threads decoding at once would corrupt each
        // other's position.
        synchronized (DecodeState.lock) {
            // A length of 0 yields an empty string without touching charTable. A negative length
            // throws NegativeArraySizeException.
            final char[] s = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                int position = DecodeState.index;
                // position * xorKey is a long. It is XORed with the table character and the key,
                // and the cast keeps only the low 16 bits. At position 0 the product is 0, so the
                // first character is just charTable[offset] ^ key.
                s[position] = (char) (charTable[offset + position] ^ position * xorKey ^ key);
                DecodeState.index = position + 1;
            }

            // A new String is built on every call. Callers then intern it, so equal results share
            // one instance.
            return (new String(s));
        }
    }

    /**
     * A HashMap of fetch managers that reports every put to the enclosing adapter through dispatch
     * before storing the entry. getWrapped hands the map itself back as the wrapped object.
     */
    public class FetchManagerMap extends HashMap implements ConfigHolder {
        /**
         * These static fields shadow the outer class's fields of the same names. Code inside
         * FetchManagerMap, including its own decodeString, uses these and not the outer ones.
         */
        private static int opCounter;
        private static int opIndex = 1;
        private static char[] charTable = {};
        /**
         * The enclosing adapter, captured at construction. It receives every put event.
         */
        private AmazonSdkAdapter adapter;
        /**
         * The context passed through to dispatch with each event.
         */
        private InvocationContext context;

        /**
         * super(map) copies the given entries into this map, so the source map is left unchanged.
         * The adapter reference is the enclosing instance from which createFetchMap built this
         * object.
         */
        public FetchManagerMap(HashMap<String, DTBFetchManager> map, InvocationContext context) {
            super(map);
            this.adapter = AmazonSdkAdapter.this;
            this.context = context;
        }

        /**
         * Returns this map itself, by way of asHashMap.
         */
        @Override
        public final Object getWrapped() {
            opIndex = (opCounter + 55) % 128;
            HashMap<String, DTBFetchManager> hashMap = asHashMap();
            int step = opIndex + 7;
            opCounter = step % 128;
            if (step % 2 != 0) {
                int trap = 83 / 0;
            }
            return hashMap;
        }

        /**
         * Casts the key to String and the value to DTBFetchManager, so any other types throw
         * ClassCastException before anything is dispatched or stored. It returns the previous
         * manager for the key, or null.
         */
        @Override
        public Object put(Object key, Object value) {
            int step = opIndex + 45;
            opCounter = step % 128;
            int parity = step % 2;
            String name = (String) key;
            DTBFetchManager manager = (DTBFetchManager) value;
            if (parity != 0) {
                putFetchManager(name, manager);
                throw null;
            }
            DTBFetchManager put = putFetchManager(name, manager);
            int nextStep = opIndex + 27;
            opCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return put;
        }

        /**
         * Returns this same object typed as HashMap<String, DTBFetchManager>. No copy is made.
         */
        private HashMap<String, DTBFetchManager> asHashMap() {
            int step = opCounter + 63;
            int next = step % 128;
            opIndex = next;
            if (step % 2 == 0) {
                int trap = 16 / 0;
            }
            next += 101;
            opCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Reports the new entry to the adapter, then stores it.
         *
         * @param key     the key of the entry
         * @param manager the fetch manager to store
         * @return the previous fetch manager for the key
         */
        private DTBFetchManager putFetchManager(String key, DTBFetchManager manager) {
            int step = opIndex + 9;
            opCounter = step % 128;
            if (step % 2 != 0) {
                AdapterBase base = this.adapter;
                InvocationContext context = this.context;
                String event = decodeString("",
                        false, new int[]{}).intern();
                Object[] args = new Object[5];
                args[0] = key;
                args[0] = manager;
                base.dispatch(this, context, event, args);
            } else {
                // The event is dispatched before the entry is stored. Anything the adapter does
                // with this map during dispatch therefore still sees the old value for the key.
                this.adapter.dispatch(this, this.context,
                        decodeString("",
                        false, new int[]{}).intern(), key, manager);
            }
            // super.put stores the entry without re-entering the overridden put. Calling put here
            // instead would recurse into putFetchManager and dispatch again.
            DTBFetchManager put = (DTBFetchManager) super.put(key, manager);
            int nextStep = opCounter + 47;
            opIndex = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return put;
        }

        /**
         * params holds four values: table start, length, shift and rotation. Each byte of str,
         * when present, adds a 0 or 1 bit to each character, and the reverse flag flips the final
         * order. Steps run in a fixed sequence: bits, then rotation, then reversal, then shift.
         */
        private static String decodeString(String str, boolean reverse, int[] params) {
            byte[] bytes;
            try {
                bytes = str != null ? str.getBytes("") : null;
            } catch (Throwable e) {
                throw rethrow(e);
            }
            // BufferState.index is shared static state, so the whole transform holds
            // BufferState.lock.
            synchronized (BufferState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                // start + length must fit within this class's charTable, or arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(charTable, start, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    char previous = '\0';
                    for (BufferState.index = 0; BufferState.index < length; BufferState.index++) {
                        // Running-difference step: each output is twice the table character, plus
                        // the byte's bit, minus the previous output. For example, table characters
                        // {3, 5} with bytes {0, 1} give 6 - 0 = 6, then 11 - 6 = 5. A byte value
                        // other than 1 counts as 0, and the bytes array must be at least length
                        // long.
                        if (bytes[BufferState.index] != 1) {
                            decoded[BufferState.index] = (char) ((chars[BufferState.index] << 1) - previous);
                        } else {
                            decoded[BufferState.index] = (char) (((chars[BufferState.index] << 1) + 1) - previous);
                        }
                        previous = decoded[BufferState.index];
                    }
                    chars = decoded;
                }
                // Left rotation by rotation places. For example, "abcde" with rotation 2 copies
                // "ab" to the tail and "cde" to the front, giving "cdeab". rotation must not
                // exceed length, or the copies go out of range.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Reverses the whole array into a new buffer. For example, "cdeab" becomes
                // "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    for (BufferState.index = 0; BufferState.index < length; BufferState.index++) {
                        reversed[BufferState.index] = chars[(length - BufferState.index) - 1];
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from every character. The result
                // wraps within the 16-bit char range.
                if (shift > 0) {
                    for (BufferState.index = 0; BufferState.index < length; BufferState.index++) {
                        chars[BufferState.index] = (char) (chars[BufferState.index] - params[2]);
                    }
                }
                return new String(chars);
            }
        }
    }

    /**
     * A ThreadPoolExecutor that reports each execute call to the enclosing adapter before handing
     * the task to the pool. getWrapped returns the executor itself.
     */
    public class TrackingExecutor extends ThreadPoolExecutor implements ConfigHolder {
        /**
         * Mixing constant for this class's decodeString. It shadows the outer xorKey.
         */
        private static long xorKey = 9041587396360496078L;
        private static int opIndex = 1;
        private static int opCounter;
        /**
         * The enclosing adapter that receives execute events.
         */
        private AmazonSdkAdapter adapter;
        private InvocationContext context;

        /**
         * Copies the core size, the maximum size and the keep-alive of the given executor. The
         * keep-alive is read in milliseconds, so any part below one millisecond is dropped.
         */
        public TrackingExecutor(ThreadPoolExecutor executor, InvocationContext context) {
            // getQueue returns the source executor's own work queue, not a copy. Both pools
            // therefore take tasks from one shared queue. The five-argument constructor gives this
            // pool the default thread factory and the AbortPolicy rejection handler, not the
            // source executor's ones.
            super(executor.getCorePoolSize(), executor.getMaximumPoolSize(), executor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS, executor.getQueue());
            this.adapter = AmazonSdkAdapter.this;
            this.context = context;
        }

        @Override
        public void execute(Runnable command) {
            int step = opCounter + 81;
            opIndex = step % 128;
            if (step % 2 == 0) {
                AdapterBase base = this.adapter;
                InvocationContext context = this.context;
                String event = decodeString("",
                        1 << TextUtils.indexOf("", '|')).intern();
                Object[] args = new Object[0];
                args[0] = command;
                base.dispatch(this, context, event, args);
            } else {
                // The command is reported before the pool accepts it. A listener therefore sees
                // every submitted task, including one the pool then rejects.
                this.adapter.dispatch(this, this.context,
                        decodeString("",
                        TextUtils.indexOf("", '0') + 1).intern(), command);
            }
            // With the default AbortPolicy, a saturated or shut-down pool throws
            // RejectedExecutionException here, after the event has already been dispatched.
            super.execute(command);
            int nextStep = opIndex + 5;
            opCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                int trap = 62 / 0;
            }
        }

        /**
         * Returns this executor itself, by way of getSelf.
         */
        @Override
        public final Object getWrapped() {
            opIndex = (opCounter + 5) % 128;
            ThreadPoolExecutor executor = getSelf();
            int step = opCounter + 109;
            opIndex = step % 128;
            if (step % 2 == 0) {
                int trap = 81 / 0;
            }
            return executor;
        }

        /**
         * Returns this same object typed as ThreadPoolExecutor. No copy is made.
         */
        private ThreadPoolExecutor getSelf() {
            int step = opCounter + 61;
            opIndex = step % 128;
            if (step % 2 == 0) {
                int trap = 82 / 0;
            }
            return this;
        }

        /**
         * StringDecoderState.prepare builds a working array whose first four characters serve as a
         * repeating key. Every later character is XORed with one of those four and with the low
         * bits of (index - 4) * xorKey. Only the characters after the first four are returned.
         */
        private static String decodeString(String str, int key) {
            char[] chars = str != null ? str.toCharArray() : null;
            // StringDecoderState.index and offset are shared statics, so the decode holds
            // StringDecoderState.lock for its whole run.
            synchronized (StringDecoderState.lock) {
                char[] decoded = StringDecoderState.prepare(xorKey, chars, key);
                StringDecoderState.index = 4;
                while (StringDecoderState.index < decoded.length) {
                    StringDecoderState.offset = StringDecoderState.index - 4;
                    // Example: at index 6 the offset is 2, so decoded[6] is XORed with decoded[6 %
                    // 4], which is decoded[2], and with the low 16 bits of 2 * xorKey. The key
                    // characters at 0 to 3 are only read here, never changed.
                    decoded[StringDecoderState.index] = (char) (decoded[StringDecoderState.index] ^ decoded[StringDecoderState.index % 4] ^ (StringDecoderState.offset * xorKey));
                    StringDecoderState.index++;
                }
                // Skips the four key characters. A prepared array shorter than four characters
                // would make the count negative and throw.
                return new String(decoded, 4, decoded.length - 4);
            }
        }
    }
}
