/*
 * Holds a chain of name scopes for a small rule interpreter plus the context its rules run in.
 * resolve and define walk from a scope through its parents: the innermost binding wins on lookup,
 * and define updates the nearest existing binding before creating a local one. buildRegistry fills
 * a root with classes, integers and ScriptConstants whose names decryptText slices from a static
 * char table. The root carries tag, finder, fallback, Android context, config, stored JSON,
 * listeners and a call count, read through getRoot from any scope below it; dispatch runs a named
 * rule in a fresh child scope.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VariableScope {
    /**
     * Bindings of this scope only, keyed by StringUtil.normalize of the name; a key may map to
     * null and still counts as bound for resolve and define.
     */
    private Map<String, Object> vars;
    /**
     * Next scope outward; null ends both the lookup walk in resolve and the search in define.
     */
    private VariableScope parent;
    /**
     * Scope whose context fields the accessors below read and write; every scope in one chain
     * normally points at the same one.
     */
    private VariableScope root;

    /**
     * nextSlot and cursor are static counters advanced by many methods; every update is taken
     * modulo 128, so both stay in 0..127, and all instances share them.
     */
    private static int nextSlot = 1;
    private static int cursor;
    /**
     * Source chars for decryptText; every decoded name is one slice of it at a given offset and
     * length.
     */
    private static char[] charTable;
    /**
     * Mixed into every decoded char after being multiplied by the char's position in its slice.
     */
    private static long keySeed;

    // Loads the character table used by decryptText.
    static {
        // ISO-8859-1 maps each source char to one byte, and the buffer is read as big-endian
        // UTF-16, so each two source chars form one table char, high byte first; 2766 table chars
        // are copied. Any Throwable is rethrown unchecked, so a failure surfaces when the class is
        // initialized.
        try {
            char[] decoded = new char[2766];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(decoded, 0, 2766);
            charTable = decoded;
            keySeed = -2722006637278621622L;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Creates a root context pre-populated with class and constant bindings.
    public static VariableScope buildRegistry() {
        // Every define below passes decryptText a key, a length and an offset into charTable and
        // binds the interned result. The expressions use platform calls with fixed results, such
        // as Color.rgb(0, 0, 0), which is -16777216, and the sign pattern x > 0 ? 1 : x == 0 ? 0 :
        // -1. This scope has no parent, so each define only checks and fills its own map.
        VariableScope ctx2 = new VariableScope();
        char key;
        int size;
        float complexToFloat;
        float complexToFraction;
        float minVolume;
        float maxVolume;
        float scrollFriction;
        float length;
        long packedPositionForChild;
        long packedPositionForGroup;
        long elapsedCpuTime;
        long elapsedRealtime;
        long uptimeMillis;
        long currentThreadTimeMillis;
        long globalActionKeyTimeout;
        long zoomControlsTimeout;

        // Thread priorities run from -20 to 19, so priority + 20 lies in 0..39 and shifting it
        // right by 6 gives 0; the key is 65489 on every thread.
        key = (char) (65489 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so its sign is 0 and this first slice is 6 chars long.
        ctx2.define(decryptText(key, 6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                TextUtils.getTrimmedLength("") + 19).intern(), System.class);
        key = (char) (31145 - TextUtils.getTrimmedLength(""));
        size = TextUtils.indexOf("", "", 0) + 6;
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Traced offsets show the slices lie back to back: each entry starts where the previous
        // one ended, so inserting, removing or resizing an entry shifts the offsets of every later
        // one.
        ctx2.define(decryptText(key, size,
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 26).intern(), Object.class);
        key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        minVolume = AudioTrack.getMinVolume();
        ctx2.define(decryptText(key, 5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                31 - View.getDefaultSize(0, 0)).intern(), Class.class);
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        size = 5 - View.MeasureSpec.makeMeasureSpec(0, 0);
        scrollFriction = ViewConfiguration.getScrollFriction();
        ctx2.define(decryptText(key, size,
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 35).intern(), Field.class);
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        key = (char) (3616 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        size = Color.argb(0, 0, 0, 0) + 6;
        elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive, so the offset is 42 - 1 = 41, right after the previous
        // slice's 36 plus 5; this one's 6 chars end at 47.
        ctx2.define(decryptText(key, size,
                42 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), String.class);
        ctx2.define(decryptText((char) (TextUtils.getCapsMode("", 0, 0) + 9475), 12 - KeyEvent.keyCodeFromString(""),
                (ViewConfiguration.getLongPressTimeout() >> 16) + 47).intern(), CharSequence.class);
        complexToFloat = TypedValue.complexToFloat(0);
        ctx2.define(decryptText((char) (26105 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                20 - KeyEvent.normalizeMetaState(0), 58 - TextUtils.lastIndexOf("", '0', 0)).intern(),
                ByteArrayInputStream.class);
        ctx2.define(decryptText((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                (android.os.Process.myTid() >> 22) + 15, TextUtils.indexOf("", "", 0) + 79).intern(),
                GZIPInputStream.class);
        ctx2.define(decryptText((char) (-1 - android.os.Process.getGidForName("")),
                12 - (android.os.Process.myTid() >> 22), 142 - AndroidCharacter.getMirror('0')).intern(),
                StringWriter.class);
        ctx2.define(decryptText((char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                17 - Gravity.getAbsoluteGravity(0, 0), 106 - KeyEvent.keyCodeFromString("")).intern(),
                InputStreamReader.class);
        ctx2.define(decryptText((char) (TextUtils.getOffsetAfter("", 0) + 46087), View.getDefaultSize(0, 0) + 10,
                TextUtils.getOffsetAfter("", 0) + 123).intern(), JSONObject.class);
        length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0.0, so the key is exactly 18467, and Color.green(0) being 0 puts
        // the offset at 133.
        ctx2.define(decryptText((char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 18467),
                8 - TextUtils.lastIndexOf("", '0'), Color.green(0) + 133).intern(), JSONArray.class);
        ctx2.define(decryptText((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 57779),
                8 - android.os.Process.getGidForName(""), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 142)
                .intern(), TextUtils.class);
        key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        minVolume = AudioTrack.getMinVolume();
        // The offset is -16777065 + 16777216 = 151 and the length 7 with a minimum volume of 0.0,
        // so the slice ends at 158, where the next entry's offset lands once the pressed-state
        // duration shifted right by 16 gives 0.
        ctx2.define(decryptText(key, 7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                -16777065 - Color.rgb(0, 0, 0)).intern(), Matcher.class);
        key = (char) (32329 - TextUtils.indexOf("", '0'));
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        ctx2.define(decryptText(key,
                8 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                158 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), Pattern.class);
        ctx2.define(decryptText((char) (TextUtils.lastIndexOf("", '0', 0) + 1), 7 - View.resolveSizeAndState(0, 0, 0),
                android.os.Process.getGidForName("") + 166).intern(), Boolean.class);
        ctx2.define(decryptText((char) (33699 - android.os.Process.getGidForName("")),
                9 - (ViewConfiguration.getFadingEdgeLength() >> 16), 171 - ImageFormat.getBitsPerPixel(0)).intern(),
                Character.class);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        ctx2.define(decryptText((char) (17902 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                3 - TextUtils.indexOf("", '0', 0, 0), TextUtils.getTrimmedLength("") + 181).intern(), Byte.class);
        elapsedRealtime = SystemClock.elapsedRealtime();
        ctx2.define(decryptText((char) (19654 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                4 - ImageFormat.getBitsPerPixel(0), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 185).intern(),
                Short.class);
        ctx2.define(decryptText((char) (16616 - (ViewConfiguration.getTapTimeout() >> 16)),
                7 - (ViewConfiguration.getLongPressTimeout() >> 16),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 190).intern(), Integer.class);
        ctx2.define(decryptText((char) (AndroidCharacter.getMirror('0') - 48), 4 - TextUtils.indexOf("", ""),
                196 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), Long.class);
        ctx2.define(decryptText((char) (28707 - View.getDefaultSize(0, 0)), 5 - Gravity.getAbsoluteGravity(0, 0),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 201).intern(), Float.class);
        uptimeMillis = SystemClock.uptimeMillis();
        ctx2.define(decryptText((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17386),
                6 - (ViewConfiguration.getScrollBarSize() >> 8), View.MeasureSpec.getMode(0) + 206).intern(),
                Double.class);
        ctx2.define(decryptText((char) View.combineMeasuredStates(0, 0), 3 - KeyEvent.getDeadChar(0, 0),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 212).intern(), URI.class);
        // URI and Uri are bound under separate slices, so a rule can name either class.
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        scrollFriction = ViewConfiguration.getScrollFriction();
        ctx2.define(decryptText((char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2,
                214 - TextUtils.indexOf("", '0', 0)).intern(), Uri.class);
        key = (char) (37449 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        minVolume = AudioTrack.getMinVolume();
        ctx2.define(decryptText(key, 4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 218).intern(), URL.class);
        ctx2.define(decryptText((char) TextUtils.getCapsMode("", 0, 0), 17 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                221 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), UrlQuerySanitizer.class);
        key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        scrollFriction = ViewConfiguration.getScrollFriction();
        ctx2.define(decryptText(key, 10 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                238 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), VideoView.class);
        key = (char) (60977 - Color.red(0));
        size = 11 - View.MeasureSpec.getSize(0);
        scrollFriction = ViewConfiguration.getScrollFriction();
        ctx2.define(decryptText(key, size, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 246).intern(),
                MediaPlayer.class);
        ctx2.define(decryptText((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 56241),
                6 - TextUtils.lastIndexOf("", '0', 0, 0), 257 - TextUtils.indexOf("", '0')).intern(), WebView.class);
        ctx2.define(decryptText((char) (27573 - View.getDefaultSize(0, 0)), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11,
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 265).intern(), FrameLayout.class);
        // getPackedPositionChild(0L) is -1 because a packed value with the type bit clear is a
        // group, so this slice is 12 - 1 = 11 chars.
        ctx2.define(decryptText((char) (Color.rgb(0, 0, 0) + 16807209), ExpandableListView.getPackedPositionChild(0L) + 12,
                275 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), ImageButton.class);
        key = (char) (TextUtils.indexOf("", '0', 0) + 49724);
        size = 10 - TextUtils.getTrimmedLength("");
        scrollFriction = ViewConfiguration.getScrollFriction();
        ctx2.define(decryptText(key, size, 288 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(),
                URLDecoder.class);
        ctx2.define(decryptText((char) (TextUtils.indexOf("", '0', 0) + 1), (ViewConfiguration.getTouchSlop() >> 8) + 9,
                297 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), ViewGroup.class);
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        key = (char) (55637 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        size = -16777207 - Color.rgb(0, 0, 0);
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        ctx2.define(decryptText(key, size, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 307).intern(),
                ImageView.class);
        ctx2.define(decryptText((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 6 - (KeyEvent.getMaxKeyCode() >> 16),
                315 - TextUtils.indexOf("", "", 0, 0)).intern(), Arrays.class);
        // The length is -16777212 + 16777216 = 4 at offset 321, and the next entries follow on:
        // 325 for 9 chars, 334 for 4 and 338 for 7, each start equal to the previous end.
        ctx2.define(decryptText((char) (TextUtils.lastIndexOf("", '0', 0) + 1), -16777212 - Color.rgb(0, 0, 0),
                321 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), Math.class);
        key = (char) (37332 - (android.os.Process.myPid() >> 22));
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        ctx2.define(decryptText(key, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8,
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 325).intern(), ArrayList.class);
        key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 26292);
        scrollFriction = ViewConfiguration.getScrollFriction();
        ctx2.define(decryptText(key, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3, 334 - Color.blue(0))
                .intern(), List.class);
        ctx2.define(decryptText((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 36380),
                7 - (ViewConfiguration.getJumpTapTimeout() >> 16), (android.os.Process.myPid() >> 22) + 338).intern(),
                HashSet.class);
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        ctx2.define(decryptText((char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 60978),
                ExpandableListView.getPackedPositionType(0L) + 3, TextUtils.getOffsetAfter("", 0) + 345).intern(),
                Set.class);
        ctx2.define(decryptText((char) (27976 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                7 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 348).intern(), HashMap.class);
        ctx2.define(decryptText((char) (ExpandableListView.getPackedPositionGroup(0L) + 39159),
                ExpandableListView.getPackedPositionType(0L) + 3, 355 - (ViewConfiguration.getTapTimeout() >> 16))
                .intern(), Map.class);
        key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 39143);
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        ctx2.define(decryptText(key, 10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                358 - View.combineMeasuredStates(0, 0)).intern(), WeakHashMap.class);
        // getMirror('0') returns '0' itself, 48, as the digit has no mirror, so this slice is 61 -
        // 48 = 13 chars at 369 and ends at 382, the next offset.
        ctx2.define(decryptText((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 61 - AndroidCharacter.getMirror('0'),
                369 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), WeakReference.class);
        ctx2.define(decryptText((char) (TextUtils.indexOf("", '0', 0) + 46303), (ViewConfiguration.getJumpTapTimeout() >> 16) + 17,
                382 - View.getDefaultSize(0, 0)).intern(), ConcurrentHashMap.class);
        scrollFriction = ViewConfiguration.getScrollFriction();
        ctx2.define(decryptText((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1), Color.red(0) + 6,
                399 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), Intent.class);
        ctx2.define(decryptText((char) (TextUtils.getTrimmedLength("") + 21169), (ViewConfiguration.getEdgeSlop() >> 16) + 6,
                405 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), Bundle.class);
        // Second binding of URLDecoder, under its own slice and therefore its own name.
        ctx2.define(decryptText((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 49723),
                TextUtils.lastIndexOf("", '0') + 11, Drawable.resolveOpacity(0, 0) + 287).intern(), URLDecoder.class);
        ctx2.define(decryptText((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 10 - android.os.Process.getGidForName(""),
                View.MeasureSpec.getMode(0) + 411).intern(), Collections.class);
        ctx2.define(decryptText((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                15 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                422 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), ExecutorService.class);
        maxVolume = AudioTrack.getMaxVolume();
        // The offset is 436 - (-1) = 437 and the length 17, ending at 454, where the following
        // slice starts.
        ctx2.define(decryptText((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), 17 - Color.green(0),
                436 - ExpandableListView.getPackedPositionChild(0L)).intern(), BroadcastReceiver.class);
        ctx2.define(decryptText((char) (Color.alpha(0) + 39267), (KeyEvent.getMaxKeyCode() >> 16) + 12,
                View.resolveSizeAndState(0, 0, 0) + 454).intern(), IntentFilter.class);
        complexToFloat = TypedValue.complexToFloat(0);
        key = (char) (51920 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        size = 16 - ImageFormat.getBitsPerPixel(0);
        minVolume = AudioTrack.getMinVolume();
        // ImageFormat.getBitsPerPixel(0) is -1 for the unknown format, so the length is 16 + 1 =
        // 17.
        ctx2.define(decryptText(key, size, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 466).intern(),
                ParameterizedType.class);
        ctx2.define(decryptText((char) (8834 - ExpandableListView.getPackedPositionType(0L)),
                (byte) KeyEvent.getModifierMetaStateMask() + 7, 482 - TextUtils.indexOf("", '0', 0, 0)).intern(),
                Base64.class);
        ctx2.define(decryptText((char) TextUtils.getTrimmedLength(""), 4 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 489).intern(), View.class);
        key = (char) (Color.rgb(0, 0, 0) + 16794294);
        maxVolume = AudioTrack.getMaxVolume();
        ctx2.define(decryptText(key, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10, 493 - View.MeasureSpec.getMode(0))
                .intern(), ClassLoader.class);
        ctx2.define(decryptText((char) (37894 - View.MeasureSpec.getMode(0)), Gravity.getAbsoluteGravity(0, 0) + 4,
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 504).intern(), Enum.class);
        ctx2.define(decryptText((char) (ViewConfiguration.getEdgeSlop() >> 16), (ViewConfiguration.getEdgeSlop() >> 16) + 6,
                TextUtils.getOffsetAfter("", 0) + 508).intern(), Number.class);
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        ctx2.define(decryptText((char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                8 - (ViewConfiguration.getTapTimeout() >> 16), TextUtils.getTrimmedLength("") + 514).intern(),
                Activity.class);
        key = (char) (55434 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        size = TextUtils.indexOf("", "", 0) + 12;
        uptimeMillis = SystemClock.uptimeMillis();
        ctx2.define(decryptText(key, size, 523 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(),
                StringBuffer.class);
        ctx2.define(decryptText((char) (KeyEvent.getMaxKeyCode() >> 16), 12 - (byte) KeyEvent.getModifierMetaStateMask(),
                TextUtils.indexOf("", '0') + 535).intern(), StringBuilder.class);
        ctx2.define(decryptText((char) TextUtils.getOffsetAfter("", 0), 6 - KeyEvent.keyCodeFromString(""),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 547).intern(), Thread.class);
        ctx2.define(decryptText((char) TextUtils.getOffsetBefore("", 0), KeyEvent.normalizeMetaState(0) + 4,
                552 - android.os.Process.getGidForName("")).intern(), Void.class);
        key = (char) (15767 - TextUtils.getTrimmedLength(""));
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        ctx2.define(decryptText(key, 5 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                557 - TextUtils.getCapsMode("", 0, 0)).intern(), Type.class);
        ctx2.define(decryptText((char) (-1 - ImageFormat.getBitsPerPixel(0)), Color.rgb(0, 0, 0) + 16777222, Color.alpha(0) + 561)
                .intern(), FunctionCall.class);
        ctx2.define(decryptText((char) TextUtils.getOffsetAfter("", 0), 8 - MotionEvent.axisFromString(""),
                ImageFormat.getBitsPerPixel(0) + 568).intern(), Reference.class);
        ctx2.define(decryptText((char) TextUtils.getCapsMode("", 0, 0), 12 - Color.blue(0),
                576 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), AbstractList.class);
        ctx2.define(decryptText((char) (-1 - ImageFormat.getBitsPerPixel(0)), 11 - Gravity.getAbsoluteGravity(0, 0),
                588 - Color.green(0)).intern(), AbstractMap.class);
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        ctx2.define(decryptText((char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                7 - TextUtils.indexOf("", "", 0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 599).intern(),
                Handler.class);
        key = (char) TextUtils.getOffsetAfter("", 0);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        ctx2.define(decryptText(key, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 13,
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 606).intern(), HandlerThread.class);
        ctx2.define(decryptText((char) (Color.green(0) + 5746), Color.blue(0) + 3, (ViewConfiguration.getTapTimeout() >> 16) + 619)
                .intern(), Log.class);
        complexToFloat = TypedValue.complexToFloat(0);
        ctx2.define(decryptText((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                TextUtils.indexOf("", "") + 11, 622 - View.combineMeasuredStates(0, 0)).intern(), SurfaceView.class);
        ctx2.define(decryptText((char) (android.os.Process.getGidForName("") + 55587),
                11 - ExpandableListView.getPackedPositionType(0L), View.MeasureSpec.getSize(0) + 633).intern(),
                TextureView.class);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        ctx2.define(decryptText((char) (50404 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                15 - TextUtils.getOffsetAfter("", 0), ExpandableListView.getPackedPositionChild(0L) + 645).intern(),
                GestureDetector.class);
        ctx2.define(decryptText((char) (59509 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                23 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 659).intern(),
                GestureDetector.SimpleOnGestureListener.class);
        key = (char) (TextUtils.getCapsMode("", 0, 0) + 23918);
        size = (ViewConfiguration.getEdgeSlop() >> 16) + 7;
        uptimeMillis = SystemClock.uptimeMillis();
        ctx2.define(decryptText(key, size, 683 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), Context.class);
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        ctx2.define(decryptText((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                16 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), Color.alpha(0) + 689).intern(),
                WebChromeClient.class);
        ctx2.define(decryptText((char) Color.green(0), TextUtils.getTrimmedLength("") + 6,
                android.os.Process.getGidForName("") + 705).intern(), Dialog.class);
        key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ctx2.define(decryptText(key, 8 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                710 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), Fragment.class);
        key = (char) KeyEvent.getDeadChar(0, 0);
        length = PointF.length(0.0F, 0.0F);
        ctx2.define(decryptText(key, 14 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                718 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), DialogFragment.class);
        maxVolume = AudioTrack.getMaxVolume();
        ctx2.define(decryptText((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 61099),
                11 - TextUtils.getOffsetBefore("", 0), 731 - TextUtils.indexOf("", '0')).intern(), Application.class);
        key = (char) Color.green(0);
        elapsedRealtime = SystemClock.elapsedRealtime();
        ctx2.define(decryptText(key, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 8,
                742 - android.os.Process.getGidForName("")).intern(), Resources.class);
        ctx2.define(decryptText((char) (android.os.Process.myTid() >> 22), 12 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                752 - Color.red(0)).intern(), IntentSender.class);
        key = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
        size = 3 - TextUtils.lastIndexOf("", '0', 0);
        complexToFloat = TypedValue.complexToFloat(0);
        ctx2.define(decryptText(key, size, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 764).intern(),
                Pair.class);
        ctx2.define(decryptText((char) (Color.alpha(0) + 33960), View.MeasureSpec.makeMeasureSpec(0, 0) + 10,
                767 - TextUtils.lastIndexOf("", '0')).intern(), LinkedList.class);
        ctx2.define(decryptText((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                10 - ExpandableListView.getPackedPositionChild(0L), 777 - TextUtils.indexOf("", '0', 0)).intern(),
                MotionEvent.class);
        ctx2.define(decryptText((char) (Color.green(0) + 28684), Color.red(0) + 8, TextUtils.getOffsetBefore("", 0) + 789).intern(),
                Modifier.class);
        ctx2.define(decryptText((char) TextUtils.getTrimmedLength(""), View.getDefaultSize(0, 0) + 13,
                797 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), AtomicBoolean.class);
        ctx2.define(decryptText((char) (ImageFormat.getBitsPerPixel(0) + 1), Drawable.resolveOpacity(0, 0) + 6,
                KeyEvent.getDeadChar(0, 0) + 810).intern(), Window.class);
        key = (char) (26349 - View.MeasureSpec.getMode(0));
        minVolume = AudioTrack.getMinVolume();
        ctx2.define(decryptText(key, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11,
                816 - (android.os.Process.myTid() >> 22)).intern(), AdapterView.class);
        ctx2.define(decryptText((char) Color.green(0), View.MeasureSpec.getMode(0) + 7,
                (ViewConfiguration.getPressedStateDuration() >> 16) + 827).intern(), Adapter.class);
        key = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        size = (ViewConfiguration.getEdgeSlop() >> 16) + 10;
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        ctx2.define(decryptText(key, size, 835 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                .intern(), ScrollView.class);
        ctx2.define(decryptText((char) (Color.rgb(0, 0, 0) + 16777216), 8 - Gravity.getAbsoluteGravity(0, 0),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 844).intern(), TextView.class);
        ctx2.define(decryptText((char) (46556 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                6 - (android.os.Process.getThreadPriority(0) + 20 >> 6), TextUtils.getOffsetAfter("", 0) + 852).intern(),
                Button.class);
        ctx2.define(decryptText((char) (21103 - Color.argb(0, 0, 0, 0)), 12 - TextUtils.getTrimmedLength(""),
                857 - android.os.Process.getGidForName("")).intern(), LinearLayout.class);
        key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        scrollFriction = ViewConfiguration.getScrollFriction();
        ctx2.define(decryptText(key, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 13,
                870 - View.MeasureSpec.getSize(0)).intern(), RelativeLayout.class);
        key = (char) (39895 - View.MeasureSpec.getSize(0));
        size = 14 - android.os.Process.getGidForName("");
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        ctx2.define(decryptText(key, size, 885 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                .intern(), View.OnClickListener.class);
        ctx2.define(decryptText((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                (ViewConfiguration.getTouchSlop() >> 8) + 22, KeyEvent.keyCodeFromString("") + 899).intern(),
                View.OnLayoutChangeListener.class);
        ctx2.define(decryptText((char) (59947 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), Drawable.resolveOpacity(0, 0) + 15,
                AndroidCharacter.getMirror('0') + 873).intern(), KeyguardManager.class);
        key = (char) KeyEvent.keyCodeFromString("");
        size = TextUtils.getOffsetBefore("", 0) + 15;
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ctx2.define(decryptText(key, size, 936 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(),
                AtomicReference.class);
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        uptimeMillis = SystemClock.uptimeMillis();
        scrollFriction = ViewConfiguration.getScrollFriction();
        ctx2.define(decryptText((char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 5286),
                18 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 950).intern(),
                PreferenceManager.class);
        ctx2.define(decryptText((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 29366),
                8 - ExpandableListView.getPackedPositionGroup(0L), TextUtils.lastIndexOf("", '0') + 969).intern(),
                Executor.class);
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        ctx2.define(decryptText((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 30700),
                18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 976 - TextUtils.getOffsetAfter("", 0))
                .intern(), ConfigHolder.class);
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        key = (char) (46449 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        size = 5 - TextUtils.indexOf("", "", 0);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        ctx2.define(decryptText(key, size, 994 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                .intern(), Proxy.class);
        key = (char) (19374 - KeyEvent.normalizeMetaState(0));
        scrollFriction = ViewConfiguration.getScrollFriction();
        minVolume = AudioTrack.getMinVolume();
        ctx2.define(decryptText(key, 18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                999 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), SharedPreferences.class);
        key = (char) ExpandableListView.getPackedPositionType(0L);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The offset is -16776200 + 16777216 = 1016 and the length 13, ending at 1029, the next
        // entry's offset.
        ctx2.define(decryptText(key, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 13,
                -16776200 - Color.rgb(0, 0, 0)).intern(), SdkInfoCollector.class);
        ctx2.define(decryptText((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 62010),
                13 - TextUtils.getTrimmedLength(""), (ViewConfiguration.getFadingEdgeLength() >> 16) + 1029).intern(),
                WebViewClient.class);
        ctx2.define(decryptText((char) ((KeyEvent.getMaxKeyCode() >> 16) + 13705), 22 - TextUtils.getOffsetAfter("", 0),
                1042 - TextUtils.getCapsMode("", 0, 0)).intern(), WrappingWebViewClient.class);
        ctx2.define(decryptText((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 24, 1064 - View.MeasureSpec.getMode(0)).intern(),
                SessionState.class);
        key = (char) ExpandableListView.getPackedPositionType(0L);
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        uptimeMillis = SystemClock.uptimeMillis();
        ctx2.define(decryptText(key, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13,
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1087).intern(), SdkInfoStore.class);
        ctx2.define(decryptText((char) (ViewConfiguration.getEdgeSlop() >> 16), 11 - TextUtils.lastIndexOf("", '0'),
                Color.green(0) + 1102).intern(), ConfigFilter.class);
        maxVolume = AudioTrack.getMaxVolume();
        key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        // The length is 59 - 48 = 11, and getPackedPositionForGroup(0) packs to 0, so the offset
        // is 1114 and the slice ends at 1125, where the next offset of Color.green(0) + 1125
        // begins.
        size = 59 - AndroidCharacter.getMirror('0');
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        ctx2.define(decryptText(key, size, 1114 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                .intern(), Counter.class);
        length = PointF.length(0.0F, 0.0F);
        ctx2.define(decryptText((char) (47668 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)), 6 - View.MeasureSpec.getMode(0),
                Color.green(0) + 1125).intern(), Bitmap.class);
        // Integer bindings follow: powers of two from 1 to 2048, each under its own name, boxed
        // once and shared by every rule that reads them.
        ctx2.define(decryptText((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                15 - (ViewConfiguration.getLongPressTimeout() >> 16), 1131 - TextUtils.getOffsetAfter("", 0)).intern(),
                Integer.valueOf(1));
        ctx2.define(decryptText((char) Color.red(0), 16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), Color.red(0) + 1146)
                .intern(), Integer.valueOf(2));
        ctx2.define(decryptText((char) (29121 - Color.blue(0)), 18 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1162).intern(), Integer.valueOf(4));
        key = (char) TextUtils.indexOf("", "", 0);
        size = 15 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        ctx2.define(decryptText(key, size, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1179).intern(),
                Integer.valueOf(8));
        scrollFriction = ViewConfiguration.getScrollFriction();
        ctx2.define(decryptText((char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                14 - (ViewConfiguration.getScrollBarSize() >> 8), (ViewConfiguration.getJumpTapTimeout() >> 16) + 1195)
                .intern(), Integer.valueOf(16));
        uptimeMillis = SystemClock.uptimeMillis();
        ctx2.define(decryptText((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                ExpandableListView.getPackedPositionGroup(0L) + 21, 1209 - Color.blue(0)).intern(), Integer.valueOf(32));
        ctx2.define(decryptText((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 8876), 16 - TextUtils.lastIndexOf("", '0', 0, 0),
                1230 - Color.green(0)).intern(), Integer.valueOf(64));
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 24602);
        size = (KeyEvent.getMaxKeyCode() >> 16) + 18;
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        ctx2.define(decryptText(key, size, 1248 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(),
                Integer.valueOf(128));
        // The offset is 1313 - 48 = 1265, which is 1248 - 1 plus the previous entry's 18 chars.
        ctx2.define(decryptText((char) (ViewConfiguration.getEdgeSlop() >> 16), (ViewConfiguration.getJumpTapTimeout() >> 16) + 15,
                1313 - AndroidCharacter.getMirror('0')).intern(), Integer.valueOf(256));
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        ctx2.define(decryptText((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 61611),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 18, TextUtils.indexOf("", "", 0) + 1280).intern(),
                Integer.valueOf(512));
        ctx2.define(decryptText((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 51606), 17 - View.MeasureSpec.getMode(0),
                TextUtils.indexOf("", "") + 1298).intern(), Integer.valueOf(1024));
        ctx2.define(decryptText((char) Color.argb(0, 0, 0, 0), 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                TextUtils.indexOf("", '0') + 1316).intern(), Integer.valueOf(2048));
        key = (char) (31408 - Color.argb(0, 0, 0, 0));
        scrollFriction = ViewConfiguration.getScrollFriction();
        // Primitive class objects follow, from boolean to void, so rules can name primitive types
        // apart from their boxed forms.
        ctx2.define(decryptText(key, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 6,
                TextUtils.getCapsMode("", 0, 0) + 1330).intern(), boolean.class);
        key = (char) (2486 - View.MeasureSpec.getSize(0));
        length = PointF.length(0.0F, 0.0F);
        ctx2.define(decryptText(key, 4 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), TextUtils.indexOf("", '0', 0) + 1338)
                .intern(), char.class);
        key = (char) (36671 - TextUtils.lastIndexOf("", '0', 0));
        size = Color.blue(0) + 4;
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        ctx2.define(decryptText(key, size, 1340 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))
                .intern(), byte.class);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        ctx2.define(decryptText((char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 34791),
                5 - KeyEvent.keyCodeFromString(""), TextUtils.lastIndexOf("", '0', 0, 0) + 1346).intern(), short.class);
        key = (char) KeyEvent.keyCodeFromString("");
        // The size is -16777216 + 16777219 = 3.
        size = Color.rgb(0, 0, 0) + 16777219;
        elapsedRealtime = SystemClock.elapsedRealtime();
        ctx2.define(decryptText(key, size, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1349).intern(), int.class);
        uptimeMillis = SystemClock.uptimeMillis();
        ctx2.define(decryptText((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                4 - View.MeasureSpec.getMode(0), TextUtils.indexOf("", '0') + 1354).intern(), long.class);
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        elapsedRealtime = SystemClock.elapsedRealtime();
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        ctx2.define(decryptText((char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 15423),
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4,
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1356).intern(),
                float.class);
        key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 16247);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The offset is 48 + 1314 = 1362 and the length 6, ending at 1368, which the next entry
        // reaches as 1367 plus the sign of the positive CPU time.
        ctx2.define(decryptText(key, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6,
                AndroidCharacter.getMirror('0') + 1314).intern(), double.class);
        key = (char) Color.alpha(0);
        minVolume = AudioTrack.getMinVolume();
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        ctx2.define(decryptText(key, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4,
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1367).intern(), void.class);
        key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
        size = 21 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        length = PointF.length(0.0F, 0.0F);
        // Binds the running device's API level, read once when the registry is built; later
        // lookups see that same number.
        ctx2.define(decryptText(key, size, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1372).intern(),
                Integer.valueOf(Build.VERSION.SDK_INT));
        // Another run of integers, 0 to 12, follows; 0, 4 and 8 appear twice in it and 1, 2, 4 and
        // 8 among the powers above, each time under a different name. Were two slices to decode to
        // one name, the later define would replace the earlier value.
        ctx2.define(decryptText((char) KeyEvent.getDeadChar(0, 0), 12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                1393 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), Integer.valueOf(0));
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        ctx2.define(decryptText((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 53095),
                13 - (byte) KeyEvent.getModifierMetaStateMask(), 1404 - android.os.Process.getGidForName("")).intern(),
                Integer.valueOf(4));
        ctx2.define(decryptText((char) (ViewConfiguration.getTouchSlop() >> 8), 9 - ExpandableListView.getPackedPositionGroup(0L),
                1419 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), Integer.valueOf(8));
        key = (char) View.MeasureSpec.getSize(0);
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        ctx2.define(decryptText(key, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 25,
                TextUtils.indexOf("", "", 0, 0) + 1428).intern(), Integer.valueOf(0));
        complexToFloat = TypedValue.complexToFloat(0);
        maxVolume = AudioTrack.getMaxVolume();
        // The offset is 48 + 1404 = 1452 and the length 23 - 1 = 22, as the maximum volume is 1.0;
        // it ends at 1474, and the next entries run 24, 26 and 27 chars back to back to 1551.
        ctx2.define(decryptText((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                23 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), AndroidCharacter.getMirror('0') + 1404)
                .intern(), Integer.valueOf(1));
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        ctx2.define(decryptText((char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                24 - (ViewConfiguration.getTapTimeout() >> 16), 1474 - (ViewConfiguration.getTapTimeout() >> 16))
                .intern(), Integer.valueOf(2));
        ctx2.define(decryptText((char) (19963 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 26, (ViewConfiguration.getTouchSlop() >> 8) + 1498)
                .intern(), Integer.valueOf(3));
        ctx2.define(decryptText((char) (ViewConfiguration.getEdgeSlop() >> 16), AndroidCharacter.getMirror('0') - 21,
                1524 - KeyEvent.keyCodeFromString("")).intern(), Integer.valueOf(4));
        key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        length = PointF.length(0.0F, 0.0F);
        ctx2.define(decryptText(key, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 32,
                (ViewConfiguration.getTouchSlop() >> 8) + 1551).intern(), Integer.valueOf(5));
        ctx2.define(decryptText((char) View.resolveSize(0, 0), TextUtils.indexOf("", "") + 30,
                1583 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), Integer.valueOf(6));
        ctx2.define(decryptText((char) (58083 - View.resolveSizeAndState(0, 0, 0)), 30 - (android.os.Process.myPid() >> 22),
                1612 - MotionEvent.axisFromString("")).intern(), Integer.valueOf(7));
        ctx2.define(decryptText((char) View.resolveSize(0, 0), 26 - View.resolveSize(0, 0),
                View.resolveSizeAndState(0, 0, 0) + 1643).intern(), Integer.valueOf(8));
        ctx2.define(decryptText((char) (55298 - TextUtils.indexOf("", '0', 0, 0)), 31 - TextUtils.indexOf("", ""),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1669).intern(), Integer.valueOf(9));
        ctx2.define(decryptText((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                30 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 1700 - TextUtils.indexOf("", "", 0)).intern(),
                Integer.valueOf(10));
        ctx2.define(decryptText((char) Color.blue(0), 31 - ExpandableListView.getPackedPositionChild(0L),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1730).intern(), Integer.valueOf(11));
        key = (char) (TextUtils.lastIndexOf("", '0', 0) + 58308);
        size = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 34;
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        ctx2.define(decryptText(key, size, 1763 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(),
                Integer.valueOf(12));
        // ScriptConstants values are bound in order, FIRST through FORTY_THIRD, one slice each.
        ctx2.define(decryptText((char) (49848 - TextUtils.getOffsetAfter("", 0)),
                ExpandableListView.getPackedPositionChild(0L) + 22, 1796 - View.resolveSize(0, 0)).intern(),
                ScriptConstants.FIRST);
        ctx2.define(decryptText((char) (31745 - TextUtils.lastIndexOf("", '0', 0, 0)),
                14 - (ViewConfiguration.getJumpTapTimeout() >> 16), 1817 - TextUtils.getOffsetBefore("", 0)).intern(),
                ScriptConstants.SECOND);
        key = (char) TextUtils.getOffsetAfter("", 0);
        elapsedRealtime = SystemClock.elapsedRealtime();
        ctx2.define(decryptText(key, 15 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                1831 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), ScriptConstants.THIRD);
        scrollFriction = ViewConfiguration.getScrollFriction();
        ctx2.define(decryptText((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                ImageFormat.getBitsPerPixel(0) + 13, 1845 - KeyEvent.getDeadChar(0, 0)).intern(), ScriptConstants.FOURTH);
        ctx2.define(decryptText((char) (-16777216 - Color.rgb(0, 0, 0)), 13 - Color.blue(0),
                1856 - TextUtils.lastIndexOf("", '0', 0)).intern(), ScriptConstants.FIFTH);
        key = (char) (ViewConfiguration.getTapTimeout() >> 16);
        size = KeyEvent.getDeadChar(0, 0) + 17;
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        ctx2.define(decryptText(key, size, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1869).intern(),
                ScriptConstants.SIXTH);
        ctx2.define(decryptText((char) KeyEvent.normalizeMetaState(0), View.MeasureSpec.getMode(0) + 17,
                (ViewConfiguration.getScrollBarSize() >> 8) + 1887).intern(), ScriptConstants.SEVENTH);
        ctx2.define(decryptText((char) (-1 - TextUtils.lastIndexOf("", '0')), TextUtils.lastIndexOf("", '0', 0) + 28,
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1904).intern(), ScriptConstants.EIGHTH);
        key = (char) (TextUtils.indexOf("", '0', 0, 0) + 31136);
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ctx2.define(decryptText(key, 19 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1931).intern(), ScriptConstants.NINTH);
        ctx2.define(decryptText((char) (TextUtils.lastIndexOf("", '0') + 8110), TextUtils.lastIndexOf("", '0', 0) + 23,
                1950 - View.getDefaultSize(0, 0)).intern(), ScriptConstants.TENTH);
        key = (char) (12238 - Gravity.getAbsoluteGravity(0, 0));
        size = TextUtils.lastIndexOf("", '0', 0, 0) + 19;
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        ctx2.define(decryptText(key, size, 1973 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                .intern(), ScriptConstants.ELEVENTH);
        ctx2.define(decryptText((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), TextUtils.lastIndexOf("", '0') + 21,
                View.resolveSizeAndState(0, 0, 0) + 1990).intern(), ScriptConstants.TWELFTH);
        key = (char) ((android.os.Process.myTid() >> 22) + 60139);
        size = ExpandableListView.getPackedPositionChild(0L) + 22;
        complexToFloat = TypedValue.complexToFloat(0);
        ctx2.define(decryptText(key, size, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2010).intern(),
                ScriptConstants.THIRTEENTH);
        ctx2.define(decryptText((char) (60481 - KeyEvent.getDeadChar(0, 0)), ImageFormat.getBitsPerPixel(0) + 26,
                2030 - TextUtils.indexOf("", '0', 0, 0)).intern(), ScriptConstants.FOURTEENTH);
        key = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 8278);
        size = 23 - Drawable.resolveOpacity(0, 0);
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        ctx2.define(decryptText(key, size, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2055).intern(),
                ScriptConstants.FIFTEENTH);
        ctx2.define(decryptText((char) View.getDefaultSize(0, 0), (android.os.Process.myPid() >> 22) + 38,
                2079 - Gravity.getAbsoluteGravity(0, 0)).intern(), ScriptConstants.SIXTEENTH);
        key = (char) (TextUtils.lastIndexOf("", '0') + 1);
        minVolume = AudioTrack.getMinVolume();
        elapsedRealtime = SystemClock.elapsedRealtime();
        ctx2.define(decryptText(key, 19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2116).intern(), ScriptConstants.SEVENTEENTH);
        ctx2.define(decryptText((char) (ViewConfiguration.getEdgeSlop() >> 16), (ViewConfiguration.getScrollBarSize() >> 8) + 30,
                2135 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), ScriptConstants.EIGHTEENTH);
        key = (char) (TextUtils.getCapsMode("", 0, 0) + 32256);
        size = 32 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        ctx2.define(decryptText(key, size, 2167 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                .intern(), ScriptConstants.NINETEENTH);
        ctx2.define(decryptText((char) (ViewConfiguration.getFadingEdgeLength() >> 16), TextUtils.getOffsetAfter("", 0) + 19,
                2198 - View.resolveSize(0, 0)).intern(), ScriptConstants.TWENTIETH);
        key = (char) (27127 - TextUtils.indexOf("", '0', 0));
        elapsedRealtime = SystemClock.elapsedRealtime();
        ctx2.define(decryptText(key, 23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                View.MeasureSpec.getSize(0) + 2217).intern(), ScriptConstants.TWENTY_FIRST);
        key = (char) View.getDefaultSize(0, 0);
        elapsedRealtime = SystemClock.elapsedRealtime();
        ctx2.define(decryptText(key, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 22,
                2239 - KeyEvent.normalizeMetaState(0)).intern(), ScriptConstants.TWENTY_SECOND);
        key = (char) (3856 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        size = (ViewConfiguration.getPressedStateDuration() >> 16) + 28;
        uptimeMillis = SystemClock.uptimeMillis();
        ctx2.define(decryptText(key, size, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2261).intern(),
                ScriptConstants.TWENTY_THIRD);
        ctx2.define(decryptText((char) (TextUtils.indexOf("", '0') + 1), 30 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                2290 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), ScriptConstants.TWENTY_FOURTH);
        key = (char) (ViewConfiguration.getTapTimeout() >> 16);
        size = 25 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        minVolume = AudioTrack.getMinVolume();
        ctx2.define(decryptText(key, size, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2320).intern(),
                ScriptConstants.TWENTY_FIFTH);
        key = (char) View.MeasureSpec.getMode(0);
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        ctx2.define(decryptText(key, 20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2345).intern(),
                ScriptConstants.TWENTY_SIXTH);
        complexToFloat = TypedValue.complexToFloat(0);
        ctx2.define(decryptText((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                KeyEvent.normalizeMetaState(0) + 25, Color.alpha(0) + 2364).intern(), ScriptConstants.TWENTY_SEVENTH);
        maxVolume = AudioTrack.getMaxVolume();
        ctx2.define(decryptText((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                24 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 2389).intern(), ScriptConstants.TWENTY_EIGHTH);
        ctx2.define(decryptText((char) (4215 - AndroidCharacter.getMirror('0')), KeyEvent.getDeadChar(0, 0) + 23,
                (ViewConfiguration.getTouchSlop() >> 8) + 2413).intern(), ScriptConstants.TWENTY_NINTH);
        ctx2.define(decryptText((char) (8503 - View.resolveSize(0, 0)), 24 - TextUtils.getOffsetAfter("", 0),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 2436).intern(), ScriptConstants.THIRTIETH);
        key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        length = PointF.length(0.0F, 0.0F);
        ctx2.define(decryptText(key, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 27,
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 2460).intern(), ScriptConstants.THIRTY_FIRST);
        maxVolume = AudioTrack.getMaxVolume();
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        ctx2.define(decryptText((char) (56025 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 23, 2487 - Color.red(0))
                .intern(), ScriptConstants.THIRTY_SECOND);
        key = (char) (ViewConfiguration.getTapTimeout() >> 16);
        size = 32 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        ctx2.define(decryptText(key, size, 2511 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(),
                ScriptConstants.THIRTY_THIRD);
        elapsedRealtime = SystemClock.elapsedRealtime();
        ctx2.define(decryptText((char) (49825 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                30 - View.MeasureSpec.getSize(0), Color.blue(0) + 2542).intern(), ScriptConstants.THIRTY_FOURTH);
        key = (char) (55729 - (KeyEvent.getMaxKeyCode() >> 16));
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ctx2.define(decryptText(key, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 21,
                2572 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), ScriptConstants.THIRTY_FIFTH);
        ctx2.define(decryptText((char) (View.getDefaultSize(0, 0) + 5094), 21 - TextUtils.indexOf("", "", 0),
                2593 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), ScriptConstants.THIRTY_SIXTH);
        minVolume = AudioTrack.getMinVolume();
        ctx2.define(decryptText((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 44270),
                17 - (byte) KeyEvent.getModifierMetaStateMask(), 2614 - (android.os.Process.myTid() >> 22)).intern(),
                ScriptConstants.THIRTY_SEVENTH);
        ctx2.define(decryptText((char) (ViewConfiguration.getTouchSlop() >> 8), TextUtils.indexOf("", '0') + 21,
                2632 - KeyEvent.normalizeMetaState(0)).intern(), ScriptConstants.THIRTY_EIGHTH);
        key = (char) (ImageFormat.getBitsPerPixel(0) + 63223);
        size = TextUtils.getOffsetAfter("", 0) + 24;
        scrollFriction = ViewConfiguration.getScrollFriction();
        ctx2.define(decryptText(key, size, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2651).intern(),
                ScriptConstants.THIRTY_NINTH);
        ctx2.define(decryptText((char) TextUtils.indexOf("", ""), TextUtils.getOffsetBefore("", 0) + 16,
                2675 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), ScriptConstants.FORTIETH);
        key = (char) (android.os.Process.myPid() >> 22);
        scrollFriction = ViewConfiguration.getScrollFriction();
        // The offset is 2740 - 48 = 2692 and the positive scroll friction makes the length 24,
        // ending at 2716.
        ctx2.define(decryptText(key, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 23,
                2740 - AndroidCharacter.getMirror('0')).intern(), ScriptConstants.FORTY_FIRST);
        ctx2.define(decryptText((char) (KeyEvent.keyCodeFromString("") + 5042), (KeyEvent.getMaxKeyCode() >> 16) + 25,
                TextUtils.lastIndexOf("", '0') + 2717).intern(), ScriptConstants.FORTY_SECOND);
        key = (char) (140 - TextUtils.lastIndexOf("", '0', 0, 0));
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The last slice starts at 2789 - 48 = 2741 and, with the thread's CPU time above -1, is
        // 24 + 1 = 25 chars, so it ends at 2766, the size of charTable: the entries consume the
        // table exactly.
        ctx2.define(decryptText(key, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 24,
                2789 - AndroidCharacter.getMirror('0')).intern(), ScriptConstants.FORTY_THIRD);
        nextSlot = (cursor + 11) % 128;
        return ctx2;
    }

    public final VariableScope getParent() {
        int slot = nextSlot;
        // Null for the outermost scope of a chain.
        VariableScope result = parent;
        int nextSlotState = slot + 101;
        cursor = nextSlotState % 128;
        if (nextSlotState % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final VariableScope getRoot() {
        // root is fixed at construction: this scope when built without a parent or with isRoot
        // set, otherwise the parent's root, and the no-argument constructor leaves it null.
        cursor = (nextSlot + 123) % 128;
        return root;
    }

    public VariableScope() {
        // Starts with an empty map of its own and no parent.
        vars = new HashMap<>();
        parent = null;
        root = null;
    }

    public VariableScope(VariableScope parent) {
        // A child with an empty map; through the three-argument constructor its root is the
        // parent's root, or itself when parent is null.
        this(new HashMap(), parent);
    }

    // Decodes an obfuscated string from the character table.
    private static String decryptText(char c, int n, int i) {
        // DecodeState.index is static and shared, so the loop runs under DecodeState.lock; n chars
        // are read from charTable starting at index i.
        synchronized (DecodeState.lock) {
            char[] cArr = new char[n];
            DecodeState.index = 0;
            while (true) {
                int i2 = DecodeState.index;
                if (i2 >= n) {
                    break;
                }
                // Each char is the table char XOR (position * keySeed) XOR c, cut to its low 16
                // bits by the cast; position 0 uses only c, since 0 * keySeed is 0. i + n must not
                // exceed 2766, or the table read throws.
                cArr[i2] = (char) (charTable[i + i2] ^ (i2 * keySeed) ^ c);
                i2++;
                DecodeState.index = i2;
            }
            return new String(cArr);
        }
    }

    public final Object resolve(String name) {
        cursor = ((nextSlot = (cursor + 49) % 128) + 111) % 128;
        // Innermost binding wins: the first scope whose map contains the normalized name supplies
        // the value, even a null one, and outer bindings of that name are never seen.
        VariableScope scope = this;
        while (scope != null) {
            if (scope.vars.containsKey(StringUtil.normalize(name))) {
                return scope.vars.get(StringUtil.normalize(name));
            }
            scope = scope.parent;
            cursor = (nextSlot + 9) % 128;
        }
        // No scope on the chain binds the name, so the lookup fails with a RuntimeException whose
        // message joins two decoded slices with the requested name; the slices are 9 chars at 0
        // and 10 chars at 9, ending at 19, where the registry's first slice starts.
        StringBuilder append = new StringBuilder()
                .append(decryptText((char) (ViewConfiguration.getTouchSlop() >> 8), 9 + (ViewConfiguration.getFadingEdgeLength() >> 16), View.MeasureSpec.makeMeasureSpec(0, 0)).intern())
                .append(name);
        char mirror = (char) (37049 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int offsetBefore = 10 - TextUtils.getOffsetBefore("", 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        String message = Strings.DecoderMath.concat(
                decryptText(mirror, offsetBefore, 8 + (elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1)), append);
        throw new RuntimeException(message);
    }

    public final void define(String name, Object value) {
        int step = nextSlot + 21;
        cursor = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // Assignment semantics: an existing binding is overwritten in whichever scope holds it, so
        // a child assigning to an outer name changes the outer scope and adds nothing locally.
        VariableScope scope = this;
        while (scope != null) {
            if (scope.vars.containsKey(StringUtil.normalize(name))) {
                int next = cursor + 35;
                nextSlot = next % 128;
                int parity = next % 2;
                scope.vars.put(StringUtil.normalize(name), value);
                if (parity == 0) {
                    int trap = 72 / 0;
                }
                return;
            }
            scope = scope.parent;
            cursor = (nextSlot + 63) % 128;
        }
        // No scope holds the name, so the binding is created here; new names stay local to the
        // scope define was called on.
        vars.put(StringUtil.normalize(name), value);
        cursor = (nextSlot + 121) % 128;
    }

    public VariableScope(Map<String, Object> vars, VariableScope parent) {
        // A scope built with a null parent is its own root.
        this(vars, parent, parent == null);
    }

    public final void declareAll(List<String> names) {
        int i = cursor;
        nextSlot = (i + 69) % 128;
        // A null list declares nothing. Names are stored as given, not passed through
        // StringUtil.normalize, each with a null value replacing anything this map held for it.
        // Writing directly into this map is what lets a local name hide an outer one, which define
        // cannot do.
        if (names != null) {
            i += 59;
            nextSlot = i % 128;
            int parity = i % 2;
            Iterator<String> it = names.iterator();
            if (parity == 0) {
                int trap = 62 / 0;
            }
            nextSlot = (cursor + 105) % 128;
            while (it.hasNext()) {
                vars.put(it.next(), null);
            }
        }
    }

    public VariableScope(Map<String, Object> vars, VariableScope parent, boolean isRoot) {
        // vars is copied into a new HashMap, so later puts on the caller's map do not reach this
        // scope; null starts empty.
        if (vars != null) {
            this.vars = new HashMap(vars);
        } else {
            this.vars = new HashMap();
        }
        this.parent = parent;
        // isRoot lets a scope that has a parent hold its own context while names still resolve
        // through that parent.
        if (isRoot || parent == null) {
            root = this;
        } else {
            root = parent.root;
        }
    }

    // ---- The execution context a rule runs in. The root of a scope chain carries it; every
    // scope under that root answers for it. ----
    private String tag;
    /**
     * info, finder, fallback, androidContext and config are meaningful only on the root, where
     * bind and setConfig store them.
     */
    private ContextInfo info;
    private MethodFinder finder;
    private Fallback fallback;
    private Context androidContext;
    private JSONObject config;
    /**
     * Each scope creates one, but getJson and put only ever use the root's.
     */
    private final JSONObject json = new JSONObject();
    /**
     * Only the root's list is used; addListener synchronizes on that list object.
     */
    private final List<EventListener> listeners = new ArrayList<>();
    /**
     * Number of calls markCall counted on the root.
     */
    private int calls;

    /** Makes this root scope the execution context of the rules that finder holds. */
    public final VariableScope bind(String tag, ContextInfo info, MethodFinder finder, Fallback fallback, Context androidContext) {
        // Writes into the root, not this scope, so binding through any scope of a chain sets the
        // context for all of them; it returns this scope, not the root.
        VariableScope context = getRoot();
        context.tag = tag;
        context.info = info;
        context.finder = finder;
        context.fallback = fallback;
        context.androidContext = androidContext;
        return this;
    }

    public final String getTag() {
        // Each accessor goes through getRoot, so every scope under one root returns the same
        // value.
        return getRoot().tag;
    }

    public final ContextInfo getInfo() {
        return getRoot().info;
    }

    public final MethodFinder getFinder() {
        return getRoot().finder;
    }

    public final Fallback getFallback() {
        return getRoot().fallback;
    }

    public final Context getAndroidContext() {
        return getRoot().androidContext;
    }

    public final JSONObject getConfig() {
        return getRoot().config;
    }

    public final void setConfig(JSONObject config) {
        // Replaces the root's config; a null config is stored as is and getConfig returns null
        // afterwards.
        getRoot().config = config;
    }

    /** The data the rules stored with put. */
    public final JSONObject getJson() {
        return getRoot().json;
    }

    public final void put(String key, JSONObject value) {
        try {
            // JSONObject.put declares a checked JSONException, raised for a null key; it is
            // wrapped in an unchecked IllegalArgumentException. A null value removes the key
            // instead.
            getRoot().json.put(key, value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final void addListener(EventListener listener) {
        // Locks the root's list itself, so adds from different threads through scopes of one chain
        // serialize on the same monitor.
        synchronized (getRoot().listeners) {
            getRoot().listeners.add(listener);
        }
    }

    /** Counts a call that went to the fallback libraries. */
    public final void markCall() {
        // Increments the root's counter, whichever scope of the chain markCall is called on.
        getRoot().calls++;
    }

    /** The scope a callback of context runs in: a new scope under context. */
    static VariableScope resolveTarget(VariableScope context) {
        // Because define writes into existing outer bindings, a callback can still change names of
        // context; only names it creates first stay in this new scope.
        return new VariableScope(context);
    }

    /** Whether activity is one of the named activities, or any activity when no names are given. */
    static boolean isTracked(Activity activity, List<String> names) {
        // Compares the runtime class name exactly, so a subclass of a listed activity matches only
        // if its own name is listed; activity is dereferenced only when names is non-empty.
        return names == null || names.isEmpty() || names.contains(activity.getClass().getName());
    }

    /** Runs task on the main thread, or on the worker thread. */
    static void post(VariableScope context, Runnable task, boolean onMain) {
        if (onMain) {
            TaskRunner.post(task);
        } else {
            TaskRunner.execute(task);
        }
    }

    /**
     * Delivers event to context's rule of that name, with args. An event is delivered at once on
     * the caller's thread (immediate), then again from the worker and from the main thread, so that
     * a rule sees each phase.
     */
    static void dispatch(VariableScope context, String event, boolean immediate, boolean onMain, List args) {
        // A context with no finder, or a finder with no rule under that exact name, makes the
        // event a no-op with no error.
        MethodFinder rules = context.getFinder();
        FunctionCall rule = rules != null ? rules.findRule(event) : null;
        if (rule != null) {
            // The rule gets a fresh child scope of context for its own names, the context itself,
            // and args as passed, the same list object.
            rule.invoke(resolveTarget(context), context, args);
        }
    }

    /**
     * Erasure lets any Throwable, checked or not, leave a method that declares nothing, since the
     * cast to T is unchecked; the RuntimeException return type lets callers write throw
     * rethrow(t), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
