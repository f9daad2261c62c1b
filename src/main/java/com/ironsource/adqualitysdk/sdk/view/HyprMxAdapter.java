/*
 * Lets the rule scripts reach HyprMX SDK objects through AdapterBase. resolveClass turns a class
 * name into a HyprMX class by switching on its hash code and then confirming it with equals
 * against a name from decode. getMethodHandlers maps decoded names to handlers that cast the first
 * script argument and read a HyprMX field or getter through the static helpers. getSdkVersion
 * reads a version field from BuildConfig by reflection, with a fallback reader. Every compared or
 * registered name comes from decode, which slices the char table filled once by the static
 * initializer. The static counters flowCounter and flowState are rewritten by nearly every method
 * and shared across all instances.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.hyprmx.android.BuildConfig;
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.activity.HyprMXMraidViewController;
import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferWebViewController;
import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity;
import com.hyprmx.android.sdk.activity.HyprMXVastViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebView;
import com.hyprmx.android.sdk.activity.HyprMXWebViewClient;
import com.hyprmx.android.sdk.activity.OfferViewerHandler;
import com.hyprmx.android.sdk.api.data.Ad;
import com.hyprmx.android.sdk.api.data.OfferCacheEntity;
import com.hyprmx.android.sdk.api.data.WebTrafficObject;
import com.hyprmx.android.sdk.core.DependencyHolder;
import com.hyprmx.android.sdk.core.HyprMX;
import com.hyprmx.android.sdk.core.HyprMXController;
import com.hyprmx.android.sdk.graphics.HyprMXLearnMoreController;
import com.hyprmx.android.sdk.graphics.HyprMXSkipController;
import com.hyprmx.android.sdk.graphics.HyprMXWebViewWithClosableNavBar;
import com.hyprmx.android.sdk.model.PreloadedVastData;
import com.hyprmx.android.sdk.overlay.HyprMXBrowserActivity;
import com.hyprmx.android.sdk.placement.PlacementController;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.hyprmx.android.sdk.utility.HyprMXProperties;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class HyprMxAdapter extends AdapterBase {
    /**
     * Both counters are static and shared. Each update is a sum taken mod 128, so they stay in
     * 0..127. Several methods branch on the parity of such a sum, so the path a call takes depends
     * on which calls ran before it.
     */
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * Holds 1080 chars that decode reads by slice. A decode call needs offset plus length at or
     * below 1080, or the array read throws.
     */
    private static char[] encodedChars;
    /**
     * decode multiplies this key by the char index and XORs it in, so it has no effect on the char
     * at index 0.
     */
    private static long decodeKey;

    static {
        // The ISO-8859-1 encoding turns each literal char into one byte, and asCharBuffer joins
        // byte pairs big-endian. Filling 1080 chars therefore needs at least 2160 bytes, and a
        // shorter buffer makes get throw.
        try {
            char[] chars = new char[1080];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1080);
            encodedChars = chars;
            decodeKey = -2723560037856088052L;
        } catch (Throwable thrown) {
            // rethrow lets the checked UnsupportedEncodingException of getBytes leave the static
            // block undeclared. Any failure here stops the class from initializing, so no method
            // of the adapter can run.
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the static INSTANCE field of DependencyHolder on every call and keeps no copy of its
     * own. getDependencyHolder is its only public entry.
     */
    private static DependencyHolder dependencyHolderInstance() {
        flowState = (flowCounter + 5) % 128;
        DependencyHolder holder = DependencyHolder.INSTANCE;
        int step = flowCounter + 81;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return holder;
    }

    /**
     * Public entry registered as a script handler. The holder work is done by
     * readPlacementController, and a null controller throws NullPointerException there.
     */
    public static PlacementController getPlacementController(HyprMXController controller) {
        int step = flowCounter + 107;
        flowState = step % 128;
        if (step % 2 == 0) {
            readPlacementController(controller);
            throw null;
        }
        return readPlacementController(controller);
    }

    /**
     * Maps a placement type name to a PlacementType constant, or to null when the name matches
     * none. A null name throws NullPointerException at hashCode.
     */
    public static Object getPlacementType(String name) {
        flowCounter = (flowState + 69) % 128;
        Object type = resolvePlacementType(name);
        int step = flowCounter + 119;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return type;
    }

    /**
     * Calls getPreloadedData on the holder. A null holder throws NullPointerException.
     */
    private static PreloadedVastData readPreloadedData(DependencyHolder holder) {
        flowState = (flowCounter + 59) % 128;
        PreloadedVastData preloadedData = holder.getPreloadedData();
        flowState = (flowCounter + 81) % 128;
        return preloadedData;
    }

    private static PlacementController readPlacementController(HyprMXController controller) {
        int step = flowCounter + 17;
        flowState = step % 128;
        if (step % 2 == 0) {
            controller.getPlacementController();
            throw null;
        }
        PlacementController placementController = controller.getPlacementController();
        int nextStep = flowCounter + 19;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return placementController;
    }

    /**
     * Public entry for scripts, reached through the handler map with a DependencyHolder as the
     * first argument.
     */
    public static PreloadedVastData getPreloadedVastData(DependencyHolder holder) {
        int step = flowCounter + 5;
        flowState = step % 128;
        if (step % 2 == 0) {
            readPreloadedData(holder);
            throw null;
        }
        PreloadedVastData data = readPreloadedData(holder);
        flowCounter = (flowState + 47) % 128;
        return data;
    }

    /**
     * Works in two steps. The switch on hashCode narrows the name to at most one candidate, and
     * equals against the decoded name confirms it, because different strings can share a hash
     * code. A confirmed match leaves typeIndex at 0 to 3, and anything else sets -1. The nested
     * ifs then turn 0 into REWARDED, 1 into INTERSTITIAL, 2 into INVALID and 3 into
     * NOT_INITIALIZED. For example, a name with hash 543046670 that equals its decoded string
     * keeps typeIndex 0 and returns REWARDED.
     */
    private static Object resolvePlacementType(String name) {
        int hashCode = name.hashCode();
        int typeIndex = 0;
        switch (hashCode) {
            // The equals test is negated here, so a mismatch sets -1 and breaks, while a match
            // falls through to set 2.
            case -1617199657:
                if (!name.equals(decode((char) (62416 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7, 1058 - Color.alpha(0)).intern())) {
                    typeIndex = -1;
                    break;
                }
                // Only the counter moves on a match; the constant returned depends on typeIndex
                // alone.
                flowCounter = (flowState + 37) % 128;
                typeIndex = 2;
                break;
            case -1372958932:
                if (name.equals(decode((char) (TextUtils.indexOf("", '0', 0) + 1), View.resolveSizeAndState(0, 0, 0) + 12,
                        View.resolveSizeAndState(0, 0, 0) + 1046).intern())) {
                    typeIndex = 1;
                    break;
                }
                typeIndex = -1;
                break;
            case -65580248:
                if (name.equals(decode((char) (48597 - TextUtils.lastIndexOf("", '0', 0, 0)), 15 - KeyEvent.getDeadChar(0, 0),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1065).intern())) {
                    flowCounter = (flowState + 55) % 128;
                    typeIndex = 3;
                    break;
                }
                typeIndex = -1;
                break;
            case 543046670:
                {
                    // The key, length and offset come from platform calls plus constants. The
                    // string compared is whatever decode yields for those values on the device.
                    char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int length = 8 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // The nested ternary gives -1, 0 or 1 from the sign of the packed position, so
                    // the offset is 1037, 1038 or 1039.
                    if (name.equals(decode(key, length,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1038).intern())) {
                        // A match here sets no index; it relies on typeIndex keeping its initial
                        // 0, which selects REWARDED below.
                        flowCounter = (flowState + 17) % 128;
                        break;
                    }
                    typeIndex = -1;
                    break;
                }
            default:
                typeIndex = -1;
                break;
        }
        // Tests the index against 0, 1, 2 and 3 in turn. Every other value, including -1, falls to
        // the innermost branch.
        if (typeIndex != 0) {
            if (typeIndex != 1) {
                if (typeIndex != 2) {
                    if (typeIndex != 3) {
                        int step = flowCounter + 121;
                        flowState = step % 128;
                        if (step % 2 == 0) {
                            throw null;
                        }
                        // Returns null for any name that no case confirmed, so callers must handle
                        // a missing type.
                        return null;
                    }
                    return PlacementType.NOT_INITIALIZED;
                }
                return PlacementType.INVALID;
            }
            return PlacementType.INTERSTITIAL;
        }
        return PlacementType.REWARDED;
    }

    /**
     * Public entry registered as a script handler. It returns the ad's type field through
     * readAdType.
     */
    public static String getAdType(Ad ad) {
        int step = flowState + 25;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            readAdType(ad);
            throw null;
        }
        return readAdType(ad);
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String decode(char key, int length, int offset) {
        // Holds DecodeState.lock for the whole loop, because the index lives in the shared static
        // DecodeState.index, and two threads decoding at once would otherwise advance each other's
        // position. A length of 0 returns an empty string at once. A negative length throws
        // NegativeArraySizeException.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (true) {
                int index = DecodeState.index;
                if (index >= length) {
                    return new String(chars);
                }
                // Multiplication binds first, so the table char is widened to long, XORed with
                // index times decodeKey and then with key. The casts to int and then to char keep
                // only the low 16 bits. At index 0 the product is 0, so the first char is just the
                // table char XOR key.
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
                index++;
                DecodeState.index = index;
            }
        }
    }

    /**
     * Reads the public field type of the Ad directly. A null ad throws NullPointerException.
     */
    private static String readAdType(Ad ad) {
        flowState = (flowCounter + 115) % 128;
        String type = ad.type;
        flowCounter = (flowState + 65) % 128;
        return type;
    }

    /**
     * Resolves a script's class name in two switches. The first matches the hash code of name and
     * confirms it with equals against a decoded name to pick classIndex, using -1 for no match.
     * The second maps classIndex to a HyprMX class literal. Any index without a case there,
     * including -1, returns null. A null name throws NullPointerException at hashCode.
     */
    @Override
    public final Class resolveClass(String name) {
        int step = flowCounter + 93;
        flowState = step % 128;
        if (step % 2 == 0) {
            name.hashCode();
            throw null;
        }
        int classIndex;
        switch (name.hashCode()) {
            case -2118473762:
                // Each case builds decode's key, length and offset from a platform call plus a
                // constant. A match therefore depends on what those calls return on the device,
                // not only on the literal numbers.
                if (name.equals(decode((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), Color.green(0) + 6,
                        24 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    classIndex = 0;
                    break;
                }
                classIndex = -1;
                break;
            case -2115661176:
                {
                    char key = (char) (Color.alpha(0) + 31495);
                    int length = View.resolveSize(0, 0) + 30;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // The ternary turns the sign of complexToFraction into -1, 0 or 1, which
                    // shifts the offset around 508. The same pattern recurs in later cases with
                    // other platform values.
                    if (name.equals(decode(key, length, 508 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                            .intern())) {
                        classIndex = 17;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -2082076211:
                {
                    char key = (char) View.MeasureSpec.getMode(0);
                    float length = PointF.length(0.0F, 0.0F);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decode(key, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 28,
                            763 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                        classIndex = 29;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -2060981001:
                if (name.equals(decode((char) (11749 - TextUtils.indexOf("", '0', 0, 0)),
                        (KeyEvent.getMaxKeyCode() >> 16) + 16, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 61)
                        .intern())) {
                    classIndex = 4;
                    break;
                }
                classIndex = -1;
                break;
            case -1783324338:
                if (name.equals(decode((char) Gravity.getAbsoluteGravity(0, 0), 54 - Color.red(0),
                        225 - TextUtils.lastIndexOf("", '0')).intern())) {
                    // The index depends on the parity of flowCounter + 85. An odd sum gives 10,
                    // which resolves to HyprMXNoOffersActivity. An even sum gives 83, which has no
                    // case below and so returns null.
                    int next = flowCounter + 85;
                    flowState = next % 128;
                    classIndex = next % 2 == 0 ? 83 : 10;
                    break;
                }
                classIndex = -1;
                break;
            case -1711062568:
                if (name.equals(decode((char) (28375 - TextUtils.indexOf("", "", 0)), TextUtils.getTrimmedLength("") + 31,
                        110 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    classIndex = 7;
                    break;
                }
                classIndex = -1;
                break;
            case -1632261541:
                {
                    char key = (char) Drawable.resolveOpacity(0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decode(key, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13,
                            661 - View.combineMeasuredStates(0, 0)).intern())) {
                        classIndex = 24;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -1625751435:
                if (name.equals(decode((char) (-1 - TextUtils.lastIndexOf("", '0')),
                        65 - (ViewConfiguration.getTapTimeout() >> 16), 395 - View.resolveSizeAndState(0, 0, 0))
                        .intern())) {
                    classIndex = 14;
                    break;
                }
                classIndex = -1;
                break;
            case -1429076201:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char key = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                    int length = 28 - TextUtils.indexOf("", "", 0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (name.equals(decode(key, length, 633 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                        classIndex = 23;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -1345825871:
                if (name.equals(decode((char) View.combineMeasuredStates(0, 0), TextUtils.indexOf("", '0', 0, 0) + 17,
                        android.os.Process.getGidForName("") + 95).intern())) {
                    classIndex = 6;
                    break;
                }
                classIndex = -1;
                break;
            case -1289932600:
                {
                    char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decode(key, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16,
                            (ViewConfiguration.getEdgeSlop() >> 16) + 554).intern())) {
                        // An odd flowCounter + 7 gives 19, which resolves to WebTrafficObject. An
                        // even sum gives 112, which falls to the default and returns null.
                        int next = flowCounter + 7;
                        flowState = next % 128;
                        classIndex = next % 2 == 0 ? 112 : 19;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -1102538544:
                if (name.equals(decode((char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                        74 - AndroidCharacter.getMirror('0'), -16776499 - Color.rgb(0, 0, 0)).intern())) {
                    // This branch tests flowState, not flowCounter. An odd flowState + 31 gives 62
                    // and a null result, while an even sum gives 27, the
                    // OfferViewerHandlerListener class.
                    int next = flowState + 31;
                    flowCounter = next % 128;
                    classIndex = next % 2 != 0 ? 62 : 27;
                    break;
                }
                classIndex = -1;
                break;
            case -1056910325:
                if (name.equals(decode((char) TextUtils.getCapsMode("", 0, 0),
                        (byte) KeyEvent.getModifierMetaStateMask() + 64,
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 141).intern())) {
                    classIndex = 8;
                    break;
                }
                classIndex = -1;
                break;
            case -793729563:
                if (name.equals(decode((char) ((ViewConfiguration.getTapTimeout() >> 16) + 6404),
                        22 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 204 - TextUtils.getOffsetAfter("", 0))
                        .intern())) {
                    // An odd flowState + 97 gives 77, which returns null. An even sum gives 9,
                    // which shares HyprMXNoOffersActivity with index 10.
                    int next = flowState + 97;
                    flowCounter = next % 128;
                    classIndex = next % 2 != 0 ? 77 : 9;
                    break;
                }
                classIndex = -1;
                break;
            case -684201479:
                if (name.equals(decode((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        19 - TextUtils.indexOf("", '0', 0, 0), 742 - TextUtils.lastIndexOf("", '0')).intern())) {
                    classIndex = 28;
                    break;
                }
                classIndex = -1;
                break;
            case -411143178:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decode((char) (1
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                            Color.green(0) + 57, 305 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                        classIndex = 12;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case -352824194:
                if (name.equals(decode((char) ((ViewConfiguration.getTouchSlop() >> 8) + 4044),
                        17 - (KeyEvent.getMaxKeyCode() >> 16), TextUtils.indexOf("", "", 0) + 77).intern())) {
                    flowState = (flowCounter + 91) % 128;
                    classIndex = 5;
                    break;
                }
                classIndex = -1;
                break;
            case -58290677:
                if (name.equals(decode((char) (KeyEvent.keyCodeFromString("") + 23896), 24 - KeyEvent.normalizeMetaState(0),
                        484 - View.combineMeasuredStates(0, 0)).intern())) {
                    classIndex = 16;
                    break;
                }
                classIndex = -1;
                break;
            case -52302939:
                if (name.equals(decode((char) (TextUtils.getTrimmedLength("") + 43374),
                        52 - (ViewConfiguration.getTapTimeout() >> 16), 812 - (ViewConfiguration.getEdgeSlop() >> 16))
                        .intern())) {
                    classIndex = 31;
                    break;
                }
                classIndex = -1;
                break;
            case -48720897:
                if (name.equals(decode((char) (android.os.Process.myPid() >> 22),
                        24 - (byte) KeyEvent.getModifierMetaStateMask(),
                        ExpandableListView.getPackedPositionGroup(0L) + 280).intern())) {
                    classIndex = 11;
                    break;
                }
                classIndex = -1;
                break;
            case 2115:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    // Negated equals, as in a few other cases: a mismatch sets -1, and only a
                    // match reaches the assignment of 3.
                    if (!name.equals(decode((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                            2 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 59).intern())) {
                        classIndex = -1;
                        break;
                    }
                    classIndex = 3;
                    break;
                }
            case 5206681:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decode((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 21,
                            791 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                        flowCounter = (flowState + 45) % 128;
                        classIndex = 30;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 99044255:
                if (name.equals(decode((char) (KeyEvent.getDeadChar(0, 0) + 28104), 13 - Color.alpha(0),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 46).intern())) {
                    flowCounter = (flowState + 99) % 128;
                    classIndex = 2;
                    break;
                }
                classIndex = -1;
                break;
            case 217655834:
                {
                    char key = (char) (48147 - TextUtils.getCapsMode("", 0, 0));
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decode(key, 17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            (ViewConfiguration.getTouchSlop() >> 8) + 30).intern())) {
                        flowCounter = (flowState + 63) % 128;
                        classIndex = 1;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 748493318:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decode((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                            19 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 674).intern())) {
                        classIndex = 25;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 902272186:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decode((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 25,
                            608 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                        classIndex = 22;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 1056638846:
                {
                    char key = (char) (View.MeasureSpec.getSize(0) + 43535);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decode(key, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 32,
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 362).intern())) {
                        classIndex = 13;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 1527993897:
                if (name.equals(decode((char) (ExpandableListView.getPackedPositionGroup(0L) + 12596),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16,
                        538 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    classIndex = 18;
                    break;
                }
                classIndex = -1;
                break;
            case 1564846544:
                // Same negated form: a mismatch sets -1, and a match sets 15, the
                // HyprMXBaseViewController class.
                if (!name.equals(decode((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 50875),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 24, 460 - TextUtils.getTrimmedLength(""))
                        .intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 15;
                break;
            case 1575934042:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(decode((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 43305),
                            24 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            692 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                        classIndex = 26;
                        break;
                    }
                    classIndex = -1;
                    break;
                }
            case 1775126662:
                if (name.equals(decode((char) (ExpandableListView.getPackedPositionGroup(0L) + 41239),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13,
                        570 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    classIndex = 20;
                    break;
                }
                classIndex = -1;
                break;
            case 1872662391:
                if (!name.equals(decode((char) (39765 - MotionEvent.axisFromString("")),
                        TextUtils.lastIndexOf("", '0', 0) + 26, 583 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))
                        .intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 21;
                break;
            default:
                classIndex = -1;
                break;
        }
        // Maps the chosen index to a class literal. Pairs such as 7 and 8, 9 and 10, 11 and 12, 13
        // and 14, and 30 and 31 share one class, so two different names can resolve to the same
        // type.
        switch (classIndex) {
            case 0:
                return HyprMX.class;
            case 1:
                return HyprMXController.class;
            case 2:
                return PlacementType.class;
            case 3:
                return Ad.class;
            case 4:
                return DependencyHolder.class;
            case 5:
                return PreloadedVastData.class;
            case 6:
                return HyprMXProperties.class;
            case 7:
            case 8:
                {
                    // Both index 7 and index 8 land here. The counter update after the literal has
                    // no bearing on which class is chosen.
                    Class<HyprMXWebViewWithClosableNavBar> cls = HyprMXWebViewWithClosableNavBar.class;
                    int next = flowCounter + 7;
                    flowState = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    return cls;
                }
            case 9:
            case 10:
                return HyprMXNoOffersActivity.class;
            case 11:
            case 12:
                return HyprMXOfferViewerActivity.class;
            case 13:
            case 14:
                return HyprMXRequiredInformationActivity.class;
            case 15:
                return HyprMXBaseViewController.class;
            case 16:
                return HyprMXVastViewController.class;
            case 17:
                return HyprMXWebTrafficViewController.class;
            case 18:
                return OfferCacheEntity.class;
            case 19:
                return WebTrafficObject.class;
            case 20:
                return WebTrafficObject.WebTrafficURL.class;
            case 21:
                return HyprMXLearnMoreController.class;
            case 22:
                return HyprMXMraidViewController.class;
            case 23:
                return HyprMXOfferWebViewController.class;
            case 24:
                return HyprMXWebView.class;
            case 25:
                return HyprMXWebViewClient.class;
            case 26:
                return OfferViewerHandler.class;
            case 27:
                return OfferViewerHandler.OfferViewerHandlerListener.class;
            case 28:
                return HyprMXSkipController.class;
            case 29:
                return HyprMXSkipController.Listener.class;
            case 30:
            case 31:
                return HyprMXBrowserActivity.class;
            // Reached for -1 and for any index the first switch produced without a case here, so
            // scripts see null for an unknown name.
            default:
                return null;
        }
    }

    /**
     * Reads a static String field of HyprMX's BuildConfig by reflection, using a name from decode.
     * The parity of flowCounter + 11 picks which of two decode calls supplies the field name. If
     * the lookup, the access or the String cast fails, it asks the SdkRegistry field reader
     * instead, and returns null if that also throws.
     */
    @Override
    public final String getSdkVersion() {
        int step = flowCounter + 11;
        flowState = step % 128;
        int parity = step % 2;
        String value;
        try {
            // get(null) reads a static field. A non-String value throws ClassCastException, which
            // the catch below treats like a missing field.
            value = (String) (parity == 0
                    ? BuildConfig.class
                    .getDeclaredField(decode((char) Color.blue(0), 30 >> ViewConfiguration.getEdgeSlop() / 17,
                    ViewConfiguration.getFadingEdgeLength() + 101).intern())
                    : BuildConfig.class
                    .getDeclaredField(decode((char) Color.blue(0), 12 - (ViewConfiguration.getEdgeSlop() >> 16),
                    ViewConfiguration.getFadingEdgeLength() >> 16).intern())).get(null);
        } catch (Exception fieldError) {
            // Fall back to reading the field through the SDK's own reflection helper.
            try {
                // The fallback returns the reader's result at once, so the counter update after
                // the try block runs only when the direct read succeeds.
                return SdkRegistry.getInstance().getFieldReader()
                        .readProperty(BuildConfig.class,
                        decode((char) (23551 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12, 11 - TextUtils.lastIndexOf("", '0'))
                        .intern());
            } catch (Exception readError) {
                return null;
            }
        }
        flowCounter = (flowState + 87) % 128;
        return value;
    }

    /**
     * Public entry registered as a script handler. It returns the offer's click-through URL as
     * read by readClickThroughUrl.
     */
    public static String getClickThroughUrl(OfferCacheEntity entity) {
        int step = flowCounter + 39;
        flowState = step % 128;
        int parity = step % 2;
        String url = readClickThroughUrl(entity);
        if (parity == 0) {
            int unused = 85 / 0;
        }
        flowCounter = (flowState + 75) % 128;
        return url;
    }

    /**
     * Reads the public field clickThroughUrl directly. A null entity throws NullPointerException.
     */
    private static String readClickThroughUrl(OfferCacheEntity entity) {
        int step = flowCounter + 45;
        flowState = step % 128;
        int parity = step % 2;
        String clickThroughUrl = entity.clickThroughUrl;
        if (parity == 0) {
            throw null;
        }
        return clickThroughUrl;
    }

    /**
     * Calls getDistributorId on the holder. A null holder throws NullPointerException.
     */
    private static String readDistributorId(DependencyHolder holder) {
        flowState = (flowCounter + 57) % 128;
        String distributorId = holder.getDistributorId();
        flowCounter = (flowState + 13) % 128;
        return distributorId;
    }

    /**
     * Public entry for scripts. It sets flowState before delegating, and readDistributorId then
     * rewrites both counters.
     */
    public static String getDistributorId(DependencyHolder holder) {
        flowState = (flowCounter + 57) % 128;
        String distributorId = readDistributorId(holder);
        int step = flowState + 17;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int unused = 29 / 0;
        }
        return distributorId;
    }

    /**
     * Public entry for scripts. It returns the parameters JSONObject of the preloaded VAST data,
     * read by readParameters.
     */
    public static JSONObject getPreloadedParameters(PreloadedVastData data) {
        int step = flowState + 19;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            readParameters(data);
            throw null;
        }
        JSONObject parameters = readParameters(data);
        int next = flowCounter + 49;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return parameters;
    }

    /**
     * Public entry for scripts. It hands back the urls list of the traffic object as
     * readWebTrafficUrls returns it.
     */
    public static List getWebTrafficUrls(WebTrafficObject object) {
        flowState = (flowCounter + 89) % 128;
        List urls = readWebTrafficUrls(object);
        flowCounter = (flowState + 111) % 128;
        return urls;
    }

    /**
     * Reads the public field urls directly. A null object throws NullPointerException.
     */
    private static List<WebTrafficObject.WebTrafficURL> readWebTrafficUrls(WebTrafficObject object) {
        int step = flowCounter + 23;
        flowState = step % 128;
        int parity = step % 2;
        List<WebTrafficObject.WebTrafficURL> urls = object.urls;
        if (parity == 0) {
            int unused = 24 / 0;
        }
        return urls;
    }

    /**
     * Builds a new map on every call with nine entries, each keyed by a decoded name. Each handler
     * casts list.get(0) to the HyprMX type it expects and calls the matching static helper, so a
     * script must pass that object first. An empty list throws IndexOutOfBoundsException, and a
     * wrong type throws ClassCastException. Because it is a HashMap, two keys that decode equal
     * would leave only the later handler.
     */
    @Override
    public final Map<String, AdapterBase.MethodHandler> getMethodHandlers() {
        HashMap<String, AdapterBase.MethodHandler> map = new HashMap<>();
        char key = (char) (2298 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        int length = Color.green(0) + 23;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Each key is taken from its own slice of the char table, with offsets from 865 up to
        // about 1026. These lie after the slices used for class names.
        map.put(decode(key, length, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 865).intern(),
                new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return HyprMxAdapter.getWebTrafficUrls((WebTrafficObject) list.get(0));
            }
        });
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char key1 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        int length1 = 27 - ExpandableListView.getPackedPositionChild(0L);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decode(key1, length1, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 887).intern(),
                new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return HyprMxAdapter.getClickThroughUrl((OfferCacheEntity) list.get(0));
            }
        });
        map.put(decode((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 8 - MotionEvent.axisFromString(""),
                915 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return HyprMxAdapter.getAdType((Ad) list.get(0));
            }
        });
        map.put(decode((char) ExpandableListView.getPackedPositionGroup(0L),
                20 - (ViewConfiguration.getScrollBarSize() >> 8), View.resolveSize(0, 0) + 924).intern(),
                new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return HyprMxAdapter.getPlacementType((String) list.get(0));
            }
        });
        map.put(decode((char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 58679),
                27 - KeyEvent.getDeadChar(0, 0), TextUtils.getTrimmedLength("") + 944).intern(), new AdapterBase.MethodHandler() {
            // Only this handler ignores its argument list, so a script may call it with no
            // arguments.
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return HyprMxAdapter.getDependencyHolder();
            }
        });
        char key2 = (char) Color.blue(0);
        int length2 = 15 - ExpandableListView.getPackedPositionChild(0L);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decode(key2, length2, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 970).intern(),
                new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return HyprMxAdapter.getDistributorId((DependencyHolder) list.get(0));
            }
        });
        map.put(decode((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                22 - (ViewConfiguration.getTouchSlop() >> 8), 987 - Color.blue(0)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return HyprMxAdapter.getPlacementController((HyprMXController) list.get(0));
            }
        });
        char key3 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decode(key3, 15 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1),
                1008 - TextUtils.lastIndexOf("", '0', 0)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return HyprMxAdapter.getPreloadedVastData((DependencyHolder) list.get(0));
            }
        });
        char key4 = (char) (59446 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int length4 = 12 - TextUtils.indexOf("", '0');
        float scrollFriction = ViewConfiguration.getScrollFriction();
        map.put(decode(key4, length4, 1026 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(),
                new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return HyprMxAdapter.getPreloadedParameters((PreloadedVastData) list.get(0));
            }
        });
        // Moves flowState after all entries are in place. The map returned does not depend on the
        // counters.
        flowState = (flowCounter + 25) % 128;
        return map;
    }

    /**
     * Calls getParameters on the data. A null data object throws NullPointerException.
     */
    private static JSONObject readParameters(PreloadedVastData data) {
        int step = flowCounter + 29;
        flowState = step % 128;
        if (step % 2 == 0) {
            data.getParameters();
            throw null;
        }
        return data.getParameters();
    }

    /**
     * The name goes straight to AdapterBase; the adapter keeps no per-instance state of its own.
     */
    public HyprMxAdapter(String name) {
        super(name);
    }

    /**
     * Public entry for scripts. It wraps dependencyHolderInstance and moves both counters around
     * the call.
     */
    public static DependencyHolder getDependencyHolder() {
        flowState = (flowCounter + 5) % 128;
        DependencyHolder holder = dependencyHolderInstance();
        flowCounter = (flowState + 47) % 128;
        return holder;
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown unchanged whether
     * it is checked or not. It never returns normally; the RuntimeException return type only lets
     * callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
