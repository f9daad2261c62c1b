/*
 * Exposes selected ad SDK objects and classes to callers that look them up by name.
 * getMethodHandlers maps decoded, interned names to handlers that cast their argument list and
 * call one of the public static accessors. resolveClass maps a decoded name to an SDK class. Each
 * public accessor delegates to a private read method that makes the actual SDK call, so data flows
 * from handler to public accessor to read method to the SDK object. All names are rebuilt at run
 * time by decode from a character table filled once in the static initializer, and two static
 * counters, flowState and flowStep, are advanced modulo 128 by nearly every method and shared by
 * all callers without locking.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.fyber.inneractive.sdk.R;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore;
import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.Tap;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRenderer;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerAdapter;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.fyber.inneractive.sdk.external.VideoContentListenerAdapter;
import com.fyber.inneractive.sdk.mraid.IAMraidKit;
import com.fyber.inneractive.sdk.ui.IAmraidWebViewController;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.fyber.inneractive.sdk.video.IAVideoKit;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InneractiveAdapter extends AdapterBase {
    // Counters driving the branch checks spread through the methods below.
    private static int flowState;
    /**
     * Starts at 1, while flowState starts at the int default 0. Every update adds a positive
     * constant to one of the two counters and takes % 128, so both always stay in 0..127.
     */
    private static int flowStep = 1;
    /**
     * Filled once in the static initializer with 1352 characters. decode reads slices of it by
     * offset and length, so offset + length must not exceed 1352 or the array access throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] encodedChars;
    /**
     * Multiplied by the position inside each slice during decode. At position 0 the product is
     * zero, so the first character of every slice depends only on the table entry and the seed.
     */
    private static long decodeKey;

    static {
        // Any Throwable from reading the table, including the checked UnsupportedEncodingException
        // that getBytes declares, goes through rethrow. It therefore leaves the initializer
        // without being wrapped or declared by this code, and the class fails to initialise.
        try {
            char[] chars = new char[1352];
            // ISO-8859-1 turns each char of the literal into exactly one byte, and asCharBuffer
            // reads those bytes in pairs, high byte first because a wrapped ByteBuffer defaults to
            // big-endian order. Filling 1352 chars therefore consumes 2704 bytes.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1352);
            encodedChars = chars;
            decodeKey = 495831636841164099L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The name is only forwarded to the AdapterBase constructor. The class declares no instance
     * fields, so all of its own state is the static counters and the table.
     */
    public InneractiveAdapter(String name) {
        super(name);
    }

    /**
     * Whichever branch runs, the value read is the SDK resource constant
     * R.id.inneractive_webview_mraid. Worked example: with the initial flowStep of 1, step is 64,
     * so flowState becomes 64 and the else branch is taken.
     */
    private static int readMraidWebViewId() {
        int step = flowStep + 63;
        flowState = step % 128;
        int webViewId;
        if (step % 2 != 0) {
            webViewId = R.id.inneractive_webview_mraid;
            int trap = 57 / 0;
        } else {
            webViewId = R.id.inneractive_webview_mraid;
        }
        return webViewId;
    }

    /**
     * Public entry used by the handler map. flowStep is written before the call, so
     * readMraidWebViewId computes its step from the updated value. Example: flowState 64 gives
     * step 111, and flowStep becomes 111 before the read.
     */
    public static int getMraidWebViewId() {
        int step = flowState + 47;
        flowStep = step % 128;
        int webViewId;
        if (step % 2 == 0) {
            webViewId = readMraidWebViewId();
            int trap = 64 / 0;
        } else {
            webViewId = readMraidWebViewId();
        }
        return webViewId;
    }

    /**
     * Returns the request the spot is currently processing, read in readCurrentProcessedRequest. A
     * null spot fails there when its method is called. Example: flowStep 1 sets flowState to 64
     * before the read.
     */
    public static InneractiveAdRequest getCurrentProcessedRequest(InneractiveAdSpot spot) {
        flowState = (flowStep + 63) % 128;
        InneractiveAdRequest request = readCurrentProcessedRequest(spot);
        flowStep = (flowState + 9) % 128;
        return request;
    }

    /**
     * Asks the controller for its InneractiveAdSpot. A null controller throws NullPointerException
     * at that call. Both counter writes here take flowState as their base.
     */
    private static InneractiveAdSpot readAdSpot(InneractiveAdViewUnitController controller) {
        flowStep = (flowState + 37) % 128;
        InneractiveAdSpot adSpot = controller.getAdSpot();
        flowStep = (flowState + 27) % 128;
        return adSpot;
    }

    /**
     * Returns the content controller currently selected on a unit controller, widened to Object.
     * The first parity check uses flowState + 101. The second uses flowStep + 69 after
     * readSelectedContentController has rewritten flowStep, so the two checks depend on different
     * counters.
     */
    public static Object getSelectedContentController(InneractiveUnitController controller) {
        int step = flowState + 101;
        flowStep = step % 128;
        if (step % 2 == 0) {
            readSelectedContentController(controller);
            throw null;
        }
        Object contentController = readSelectedContentController(controller);
        int nextStep = flowStep + 69;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return contentController;
    }

    /**
     * Returns the spot's ad content as Object. The parity of flowState + 91 is captured before
     * readAdContent runs and changes the counters, so the check after the call tests the value
     * from entry, not the updated counter.
     */
    public static Object getAdContent(InneractiveAdSpot spot) {
        int step = flowState + 91;
        flowStep = step % 128;
        int parity = step % 2;
        Object adContent = readAdContent(spot);
        if (parity == 0) {
            int trap = 8 / 0;
        }
        return adContent;
    }

    /**
     * Returns the spot that owns the view unit controller. The parity of flowStep + 29 is stored
     * before readAdSpot rewrites flowStep, so the later check still reflects the counter as it was
     * on entry.
     */
    public static InneractiveAdSpot getAdSpot(InneractiveAdViewUnitController controller) {
        int step = flowStep + 29;
        flowState = step % 128;
        int parity = step % 2;
        InneractiveAdSpot spot = readAdSpot(controller);
        if (parity != 0) {
            int trap = 47 / 0;
        }
        return spot;
    }

    /**
     * Makes the SDK call getCurrentProcessedRequest on the spot. flowState is set from flowStep +
     * 77; for example flowStep 1 gives 78, which is even, so the returning call runs.
     */
    private static InneractiveAdRequest readCurrentProcessedRequest(InneractiveAdSpot spot) {
        int step = flowStep + 77;
        flowState = step % 128;
        if (step % 2 != 0) {
            spot.getCurrentProcessedRequest();
            throw null;
        }
        return spot.getCurrentProcessedRequest();
    }

    /**
     * Reads the flag through the spot's ad content, so the spot must already hold content. A null
     * result from getAdContent throws NullPointerException on the isFullscreenAd call. flowState
     * is written twice here, and the second write is the one checked.
     */
    private static boolean readIsFullscreenAd(InneractiveAdSpot spot) {
        flowState = (flowStep + 83) % 128;
        boolean fullscreenAd = spot.getAdContent().isFullscreenAd();
        int step = flowStep + 99;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return fullscreenAd;
    }

    /**
     * Returns the listener currently registered on the fullscreen video content controller. The
     * parity of flowState + 97 is taken before the call, and a null controller throws
     * NullPointerException at the getter.
     */
    private static InneractiveContentController.EventsListener readEventsListener(
            InneractiveFullscreenVideoContentController controller) {
        int step = flowState + 97;
        flowStep = step % 128;
        int parity = step % 2;
        InneractiveContentController.EventsListener eventsListener = controller.getEventsListener();
        if (parity == 0) {
            int trap = 13 / 0;
        }
        return eventsListener;
    }

    /**
     * Maps a display-type name to a UnitDisplayType constant through parseUnitDisplayType. It
     * returns null for a name it does not recognise and throws NullPointerException for a null
     * name, because the parser calls hashCode on it first.
     */
    public static Enum getUnitDisplayType(String name) {
        flowStep = (flowState + 37) % 128;
        Enum displayType = parseUnitDisplayType(name);
        flowState = (flowStep + 35) % 128;
        return displayType;
    }

    /**
     * Returns the advertiser domain carried by the impression data, read in readAdvertiserDomain.
     * A null argument throws at the SDK getter. Example: flowState 0 sets flowStep to 107 before
     * the read.
     */
    public static String getAdvertiserDomain(ImpressionData data) {
        flowStep = (flowState + 107) % 128;
        String advertiserDomain = readAdvertiserDomain(data);
        flowStep = (flowState + 37) % 128;
        return advertiserDomain;
    }

    /**
     * Wraps readEventsListener between two counter updates. Example: flowState 0 sets flowStep to
     * 63, and readEventsListener then bases its own update on flowState.
     */
    public static InneractiveContentController.EventsListener getEventsListener(
            InneractiveFullscreenVideoContentController controller) {
        flowStep = (flowState + 63) % 128;
        InneractiveContentController.EventsListener listener = readEventsListener(controller);
        flowState = (flowStep + 33) % 128;
        return listener;
    }

    /**
     * Builds a fresh HashMap on every call with one handler per exposed accessor, fifteen in all.
     * Each key comes from decode and is interned, so repeated calls yield the identical String
     * instance for a given name. If two keys ever decoded equal, the later put would replace the
     * earlier handler. Handlers ignore the InvocationContext and read arguments by position from
     * the list: a short list throws IndexOutOfBoundsException and a wrong type throws
     * ClassCastException.
     */
    @Override
    public final Map<String, AdapterBase.MethodHandler> getMethodHandlers() {
        HashMap<String, AdapterBase.MethodHandler> map = new HashMap<>();
        // Each decode argument is a fixed constant adjusted by either a sign term or a shifted
        // platform value. A sign term is -1, 0 or 1 from comparing a platform value with zero.
        // When the term is 0, the constant passes to decode unchanged.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decode((char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                26 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                1033 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext context) {
                // args.get(0) must be an InneractiveAdSpot. The request it yields is returned to
                // the caller typed as Object.
                return InneractiveAdapter.getCurrentProcessedRequest((InneractiveAdSpot) args.get(0));
            }
        });
        float minVolume = AudioTrack.getMinVolume();
        char spotIdSeed = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int spotIdLength = (ViewConfiguration.getTapTimeout() >> 16) + 9;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decode(spotIdSeed, spotIdLength,
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1060).intern(),
                new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext context) {
                // Expects an InneractiveAdRequest, the type the previous handler returns, and
                // answers with its spot id string.
                return InneractiveAdapter.getSpotId((InneractiveAdRequest) args.get(0));
            }
        });
        // Both values come from PointF.length(0, 0), the distance from the origin to itself, which
        // is 0. Their sign terms are therefore 0, giving a seed of 0 and a length argument of
        // exactly 12.
        float seedLength = PointF.length(0.0F, 0.0F);
        float sizeLength = PointF.length(0.0F, 0.0F);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        map.put(decode((char) (seedLength > 0.0F ? 1 : seedLength == 0.0F ? 0 : -1),
                (sizeLength > 0.0F ? 1 : sizeLength == 0.0F ? 0 : -1) + 12,
                1069 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(),
                new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext context) {
                return InneractiveAdapter.getAdContent((InneractiveAdSpot) args.get(0));
            }
        });
        // Color.red(0) extracts the red byte of colour 0, which is 0, so the offset argument here
        // is exactly 1080.
        map.put(decode((char) (TextUtils.indexOf("", '0') + 7540), 14 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                Color.red(0) + 1080).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext context) {
                // The boolean result is boxed to Boolean because invoke returns Object.
                return InneractiveAdapter.isFullscreenAd((InneractiveAdSpot) args.get(0));
            }
        });
        char videoAdSeed = (char) View.resolveSizeAndState(0, 0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(decode(videoAdSeed, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 8,
                1094 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext context) {
                // Same argument shape as the fullscreen handler: one InneractiveAdSpot, with the
                // boolean answer boxed to Boolean.
                return InneractiveAdapter.isVideoAd((InneractiveAdSpot) args.get(0));
            }
        });
        map.put(decode((char) (27181 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                18 - (android.os.Process.myTid() >> 22), 1103 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext context) {
                return InneractiveAdapter.getClickThroughUrl((InneractiveAdSpot) args.get(0));
            }
        });
        long layoutGroupPosition = ExpandableListView.getPackedPositionForGroup(0);
        char layoutSeed = (char) ((layoutGroupPosition < 0L ? -1 : layoutGroupPosition == 0L ? 0 : 1) + 21679);
        int layoutLength = 9 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        long layoutChildPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decode(layoutSeed, layoutLength,
                1120 - (layoutChildPosition < 0L ? -1 : layoutChildPosition == 0L ? 0 : 1)).intern(),
                new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext context) {
                // Unlike the spot-based handlers, this one expects the fullscreen activity
                // instance itself as args.get(0).
                return InneractiveAdapter.getLayout((InneractiveFullscreenAdActivity) args.get(0));
            }
        });
        map.put(decode((char) KeyEvent.keyCodeFromString(""), 25 - (ViewConfiguration.getPressedStateDuration() >> 16),
                (ViewConfiguration.getScrollBarSize() >> 8) + 1130).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext context) {
                return InneractiveAdapter.getSelectedUnitController((InneractiveAdSpot) args.get(0));
            }
        });
        map.put(decode((char) (11744 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                Drawable.resolveOpacity(0, 0) + 28, (ViewConfiguration.getTapTimeout() >> 16) + 1155).intern(),
                new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext context) {
                // Takes an InneractiveUnitController, the type the getSelectedUnitController
                // handler above returns, so one handler's result can feed the other.
                return InneractiveAdapter.getSelectedContentController((InneractiveUnitController) args.get(0));
            }
        });
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int. The length
        // argument is therefore -16777216 + 16777233 = 17.
        map.put(decode((char) (23260 - TextUtils.indexOf("", "", 0, 0)), Color.rgb(0, 0, 0) + 16777233,
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1183).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext context) {
                return InneractiveAdapter.getEventsListener((InneractiveFullscreenVideoContentController) args.get(0));
            }
        });
        long listenerZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        long listenerGroupPosition = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decode((char) ((listenerZoomTimeout < 0L ? -1 : listenerZoomTimeout == 0L ? 0 : 1) + 32170),
                (listenerGroupPosition < 0L ? -1 : listenerGroupPosition == 0L ? 0 : 1) + 17,
                1200 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext context) {
                // args.get(1) is cast to VideoContentListener and passed where an
                // InneractiveContentController.EventsListener is expected. This compiles only
                // because the former is assignable to the latter. The handler returns null because
                // the setter has no result.
                InneractiveAdapter.setEventsListener((InneractiveContentController) args.get(0),
                        (VideoContentListener) args.get(1));
                return null;
            }
        });
        // Color.red(0) is 0, so the seed passed to decode here is the char 0.
        map.put(decode((char) Color.red(0), KeyEvent.normalizeMetaState(0) + 9,
                1217 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext context) {
                return InneractiveAdapter.getAdSpot((InneractiveAdViewUnitController) args.get(0));
            }
        });
        // Color.alpha(0) is 0, so the length argument is exactly 22.
        map.put(decode((char) (28460 - KeyEvent.keyCodeFromString("")), 22 - Color.alpha(0),
                1226 - TextUtils.indexOf("", "", 0, 0)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext context) {
                return InneractiveAdapter.getUnitDisplayType((String) args.get(0));
            }
        });
        char mraidIdSeed = (char) (15800 - (ViewConfiguration.getTapTimeout() >> 16));
        int mraidIdLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20;
        float mraidIdOffset = PointF.length(0.0F, 0.0F);
        map.put(decode(mraidIdSeed, mraidIdLength, (mraidIdOffset > 0.0F ? 1 : mraidIdOffset == 0.0F ? 0 : -1) + 1248)
                .intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext context) {
                // Takes no arguments, so the list may be empty for this key.
                return InneractiveAdapter.getMraidWebViewId();
            }
        });
        float complexToFloat = TypedValue.complexToFloat(0);
        map.put(decode((char) (52602 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                TextUtils.indexOf("", "", 0) + 23, 1268 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(),
                new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext context) {
                // Expects an ImpressionData and returns the advertiser domain string, which may be
                // whatever the SDK getter returns, including null.
                return InneractiveAdapter.getAdvertiserDomain((ImpressionData) args.get(0));
            }
        });
        // Building the map also advances the shared counter. Example: flowStep 1 gives flowState
        // 38.
        flowState = (flowStep + 37) % 128;
        return map;
    }

    /**
     * Two-stage lookup: the switch on hashCode narrows the name to one candidate, and equals
     * against the decoded name confirms it, because different strings can share a hash. A
     * confirmed match sets an index that the second switch turns into a UnitDisplayType constant.
     * A mismatch or an unknown hash sets -1, which returns null.
     */
    private static Enum parseUnitDisplayType(String name) {
        int hashCode = name.hashCode();
        // Starts at 6, so a matching branch that assigns nothing keeps 6 and yields VERTICAL. The
        // -1201514634 case is such a branch.
        int index = 6;
        switch (hashCode) {
            case -2032180703:
                if (name.equals(decode((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54443),
                        7 - View.resolveSize(0, 0), TextUtils.getOffsetBefore("", 0) + 1345).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -1841345251:
                {
                    char seed = (char) (32690 - TextUtils.getOffsetAfter("", 0));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decode(seed, 6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (byte) KeyEvent.getModifierMetaStateMask() + 1332).intern())) {
                        // The counter write does not affect the result; index 5 still selects
                        // SQUARE.
                        flowStep = (flowState + 13) % 128;
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1372958932:
                {
                    char seed = (char) ExpandableListView.getPackedPositionType(0L);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decode(seed, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 12,
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 1291).intern())) {
                        int step = flowStep + 75;
                        flowState = step % 128;
                        if (step % 2 != 0) {
                            index = 1;
                            break;
                        }
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1201514634:
                if (name.equals(decode((char) (ViewConfiguration.getScrollBarSize() >> 8),
                        (ViewConfiguration.getEdgeSlop() >> 16) + 8,
                        1337 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    break;
                }
                index = -1;
                break;
            case -77725029:
                if (!name.equals(decode((char) (48 - AndroidCharacter.getMirror('0')), TextUtils.getCapsMode("", 0, 0) + 9,
                        1303 - TextUtils.indexOf("", "")).intern())) {
                    index = -1;
                    break;
                }
                // Only a confirmed match reaches this write. A mismatch leaves the counters
                // untouched and returns null through index -1.
                flowState = (flowStep + 125) % 128;
                index = 1;
                break;
            case 73622449:
                if (name.equals(decode((char) TextUtils.indexOf("", ""), ExpandableListView.getPackedPositionType(0L) + 5,
                        KeyEvent.keyCodeFromString("") + 1312).intern())) {
                    flowStep = (flowState + 69) % 128;
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 543046670:
                if (name.equals(decode((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 46920),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8,
                        1323 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    int step = flowState + 79;
                    flowStep = step % 128;
                    if (step % 2 == 0) {
                        index = 2;
                        break;
                    }
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 1951953708:
                if (name.equals(decode((char) (TextUtils.indexOf("", '0', 0) + 5705),
                        5 - ExpandableListView.getPackedPositionChild(0L),
                        1317 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    // Chains two updates: flowState is set from flowStep + 113, and the new
                    // flowState then feeds flowStep + 121. Example: flowStep 1 gives flowState
                    // 114, then flowStep (114 + 121) % 128 = 107.
                    flowStep = ((flowState = (flowStep + 113) % 128) + 121) % 128;
                    index = 3;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Indexes 0..7 map to UnitDisplayType constants. -1 and any other value fall to default
        // and return null.
        switch (index) {
            case 0:
                return UnitDisplayType.INTERSTITIAL;
            case 1:
                return UnitDisplayType.LANDSCAPE;
            case 2:
                return UnitDisplayType.MRECT;
            case 3:
                return UnitDisplayType.BANNER;
            case 4:
                return UnitDisplayType.REWARDED;
            case 5:
                return UnitDisplayType.SQUARE;
            case 6:
                return UnitDisplayType.VERTICAL;
            case 7:
                return UnitDisplayType.DEFAULT;
            default:
                return null;
        }
    }

    /**
     * Returns the controller typed as the SDK's InneractiveContentController, widened to Object
     * for the public accessor. A null unit controller throws at the getter.
     */
    private static Object readSelectedContentController(InneractiveUnitController controller) {
        flowStep = (flowState + 49) % 128;
        InneractiveContentController selectedContentController = controller.getSelectedContentController();
        int step = flowState + 103;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return selectedContentController;
    }

    /**
     * Makes the request's getSpotId call. The parity of flowStep + 111 decides which call site
     * runs. Example: flowStep 1 gives 112, which is even, so the returning call runs.
     */
    private static String readSpotId(InneractiveAdRequest request) {
        int step = flowStep + 111;
        flowState = step % 128;
        if (step % 2 != 0) {
            request.getSpotId();
            throw null;
        }
        return request.getSpotId();
    }

    /**
     * Passes the listener to the controller's setter as it is, null included. The two counter
     * writes around the call both take flowState as their base.
     */
    private static void applyEventsListener(InneractiveContentController controller,
            InneractiveContentController.EventsListener listener) {
        flowStep = (flowState + 35) % 128;
        controller.setEventsListener(listener);
        flowStep = (flowState + 87) % 128;
    }

    /**
     * Returns the activity's layout, read in readLayout, typed as Object. flowStep is set from
     * flowState + 67 before the read, and that value is reused after it for flowStep + 123.
     */
    public static Object getLayout(InneractiveFullscreenAdActivity activity) {
        flowStep = (flowState + 67) % 128;
        Object layout = readLayout(activity);
        int step = flowStep + 123;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return layout;
    }

    /**
     * Same two-stage pattern as parseUnitDisplayType. hashCode picks a case, equals against the
     * decoded name confirms it, and the resulting index selects a Class in the second switch.
     * Several indexes share a class (0 and 1, 2 and 3, 4 and 5), so two different names can
     * resolve to the same activity class. Unknown names and mismatches give -1 and return null,
     * and a null name throws NullPointerException.
     */
    @Override
    public final Class resolveClass(String name) {
        int hashCode = name.hashCode();
        // Case 294386593 is the only branch that can leave the index at its initial 6, which maps
        // to InneractiveAdSpot.
        int index = 6;
        switch (hashCode) {
            case -1764994669:
                {
                    // Here -1 is assigned before the comparison, so only a confirmed match
                    // overwrites it. Other cases assign -1 in their non-matching path instead,
                    // with the same effect.
                    index = -1;
                    char seed = (char) Color.blue(0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decode(seed, 11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 865).intern())) {
                        index = 29;
                    }
                    break;
                }
            case -1757761411:
                {
                    index = -1;
                    if (name.equals(decode((char) (ViewConfiguration.getScrollBarSize() >> 8),
                            TextUtils.getOffsetAfter("", 0) + 27, 803 - (ViewConfiguration.getTapTimeout() >> 16))
                            .intern())) {
                        int step = flowState + 121;
                        flowStep = step % 128;
                        // A confirmed match takes one of two indexes depending on the parity of
                        // flowState + 121.
                        index = step % 2 == 0 ? 82 : 26;
                    }
                    break;
                }
            case -1751837367:
                {
                    index = -1;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decode((char) (40170
                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            31 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            105 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                        index = 2;
                    }
                    break;
                }
            case -1661930846:
                {
                    int gidForName = android.os.Process.getGidForName("");
                    index = -1;
                    if (name.equals(decode((char) (-1 - gidForName), 80 - (ViewConfiguration.getTouchSlop() >> 8),
                            247 - (android.os.Process.myTid() >> 22)).intern())) {
                        flowState = (flowStep + 115) % 128;
                        index = 5;
                    }
                    break;
                }
            case -1611796569:
                {
                    char seed = (char) (15555 - (ViewConfiguration.getScrollBarSize() >> 8));
                    int length = 37 - TextUtils.indexOf("", "", 0, 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decode(seed, length, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 580)
                            .intern())) {
                        index = 18;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1452673136:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    char seed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 20630);
                    int length = Drawable.resolveOpacity(0, 0) + 20;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decode(seed, length, 345 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))
                            .intern())) {
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1264220508:
                if (name.equals(decode((char) (TextUtils.indexOf("", '0') + 35066), TextUtils.indexOf("", "") + 31,
                        477 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -1205203919:
                {
                    char seed = (char) (KeyEvent.keyCodeFromString("") + 56701);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decode(seed, 44 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            538 - TextUtils.getOffsetBefore("", 0)).intern())) {
                        index = 17;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1190251081:
                {
                    if (name.equals(decode((char) (View.resolveSizeAndState(0, 0, 0) + 13175),
                            35 - Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 708).intern())) {
                        int step = flowStep + 111;
                        flowState = step % 128;
                        if (step % 2 != 0) {
                            index = 107;
                            break;
                        }
                        index = 23;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1115843213:
                {
                    if (name.equals(decode((char) (42466 - TextUtils.getCapsMode("", 0, 0)),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 14, 874 - TextUtils.indexOf("", "", 0, 0))
                            .intern())) {
                        int step = flowState + 21;
                        flowStep = step % 128;
                        if (step % 2 == 0) {
                            index = 107;
                            break;
                        }
                        index = 30;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -955341033:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decode((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            10 - (ViewConfiguration.getScrollBarSize() >> 8), 830 - View.combineMeasuredStates(0, 0))
                            .intern())) {
                        flowStep = (flowState + 95) % 128;
                        index = 27;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -758374370:
                // Color.rgb(0, 0, 0) is -16777216, so the offset argument here is 16777959 -
                // 16777216 = 743.
                if (name.equals(decode((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 39, Color.rgb(0, 0, 0) + 16777959)
                        .intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case -587023626:
                {
                    // -1 - x is the bitwise complement of x, written as arithmetic. The seed here
                    // is therefore ~getGidForName("") cast to char.
                    if (name.equals(decode((char) (-1 - android.os.Process.getGidForName("")),
                            24 - Color.argb(0, 0, 0, 0), 840 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                        int step = flowStep + 73;
                        flowState = step % 128;
                        if (step % 2 != 0) {
                            index = 9;
                            break;
                        }
                        index = 28;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -312786562:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decode((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                            33 - ImageFormat.getBitsPerPixel(0), TextUtils.getTrimmedLength("")).intern())) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -233888832:
                if (name.equals(decode((char) (5681 - ImageFormat.getBitsPerPixel(0)),
                        55 - (android.os.Process.myTid() >> 22), Drawable.resolveOpacity(0, 0) + 929).intern())) {
                    index = 33;
                    break;
                }
                index = -1;
                break;
            case -50587944:
                // Color.argb(0, 0, 0, 0) and Color.green(0) are both 0, so the seed constant and
                // the offset constant pass through unchanged.
                if (name.equals(decode((char) (38604 - Color.argb(0, 0, 0, 0)), (android.os.Process.myPid() >> 22) + 15,
                        508 - Color.green(0)).intern())) {
                    flowState = (flowStep + 97) % 128;
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 82:
                {
                    char seed = (char) (ImageFormat.getBitsPerPixel(0) + 22275);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decode(seed, globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1,
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 537).intern())) {
                        index = 16;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 83843:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decode((char) (23677
                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                            3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            AndroidCharacter.getMirror('0') + 613).intern())) {
                        index = 21;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 114221977:
                // Color.blue(0) is 0, so the seed passed to decode here is the char 0.
                if (name.equals(decode((char) Color.blue(0), View.combineMeasuredStates(0, 0) + 28,
                        TextUtils.indexOf("", '0') + 425).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 218220615:
                if (name.equals(decode((char) View.combineMeasuredStates(0, 0),
                        24 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), Color.alpha(0) + 385).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 294386593:
                {
                    if (name.equals(decode((char) (ImageFormat.getBitsPerPixel(0) + 1), TextUtils.indexOf("", '0', 0) + 18,
                            327 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        int step = flowState + 21;
                        flowStep = step % 128;
                        if (step % 2 == 0) {
                            index = 84;
                        }
                        break;
                    }
                    index = -1;
                    break;
                }
            case 305774826:
                {
                    char seed = (char) (43556 - ExpandableListView.getPackedPositionChild(0L));
                    int length = KeyEvent.normalizeMetaState(0) + 49;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decode(seed, length, 985 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))
                            .intern())) {
                        index = 34;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 334157136:
                if (name.equals(decode((char) View.MeasureSpec.makeMeasureSpec(0, 0), Color.blue(0) + 20,
                        888 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    index = 31;
                    break;
                }
                index = -1;
                break;
            case 598324252:
                {
                    char seed = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 58937);
                    int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 25;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (!name.equals(decode(seed, length,
                            453 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                            .intern())) {
                        index = -1;
                        break;
                    }
                    index = 12;
                    break;
                }
            case 652259752:
                if (name.equals(decode((char) (5492 - KeyEvent.keyCodeFromString("")),
                        44 - (ViewConfiguration.getEdgeSlop() >> 16), 664 - (ViewConfiguration.getScrollBarSize() >> 8))
                        .intern())) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case 778319234:
                if (name.equals(decode((char) (17284 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                        android.os.Process.getGidForName("") + 22, 782 - (ViewConfiguration.getScrollBarSize() >> 8))
                        .intern())) {
                    index = 25;
                    break;
                }
                index = -1;
                break;
            case 809010015:
                if (name.equals(decode((char) (View.MeasureSpec.getSize(0) + 1872),
                        23 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 638).intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case 986039922:
                // Color.argb(0, 0, 0, 0) is 0, so the length argument is exactly 20.
                if (name.equals(decode((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 23285),
                        20 - Color.argb(0, 0, 0, 0), 618 - View.MeasureSpec.getMode(0)).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 996606931:
                {
                    // Color.red(0) is 0, so the seed is exactly 17936 as a char.
                    char seed = (char) (17936 - Color.red(0));
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decode(seed, 15 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            409 - View.resolveSize(0, 0)).intern())) {
                        index = 10;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1840053850:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decode((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            71 - (ViewConfiguration.getEdgeSlop() >> 16), 33 - ImageFormat.getBitsPerPixel(0)).intern())) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1945237502:
                if (name.equals(decode((char) (View.resolveSizeAndState(0, 0, 0) + 11285),
                        43 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        204 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 1956883725:
                {
                    char seed = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 29521);
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decode(seed, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 14,
                            523 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                        index = 15;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 2019288557:
                if (name.equals(decode((char) View.MeasureSpec.getSize(0), TextUtils.lastIndexOf("", '0', 0, 0) + 69,
                        136 - View.getDefaultSize(0, 0)).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 2082429859:
                {
                    char seed = (char) (55522 - (ViewConfiguration.getLongPressTimeout() >> 16));
                    int length = (ViewConfiguration.getTouchSlop() >> 8) + 21;
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decode(seed, length, 909 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))
                            .intern())) {
                        int step = flowState + 85;
                        flowStep = step % 128;
                        index = step % 2 == 0 ? 69 : 32;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 2110184418:
                {
                    if (name.equals(decode((char) (27921 - (KeyEvent.getMaxKeyCode() >> 16)),
                            20 - TextUtils.indexOf("", '0', 0, 0), 364 - ExpandableListView.getPackedPositionGroup(0L))
                            .intern())) {
                        int step = flowState + 89;
                        flowStep = step % 128;
                        index = step % 2 == 0 ? 38 : 8;
                        break;
                    }
                    index = -1;
                    break;
                }
            default:
                index = -1;
                break;
        }
        // Each index from 0 to 34 names one SDK class, and nested types such as the EventsListener
        // interfaces are returned through their own class literals. -1 and any value without a
        // case return null.
        switch (index) {
            case 0:
            case 1:
                return InneractiveInternalBrowserActivity.class;
            case 2:
            case 3:
                return InneractiveFullscreenAdActivity.class;
            case 4:
            case 5:
                return InneractiveRichMediaVideoPlayerActivityCore.class;
            case 6:
                return InneractiveAdSpot.class;
            case 7:
                return InneractiveAdRequest.class;
            case 8:
                return InneractiveAdRenderer.class;
            case 9:
                return InneractiveMediationName.class;
            case 10:
                return IAConfigManager.class;
            case 11:
                return InneractiveContentController.class;
            case 12:
                return InneractiveUnitController.class;
            case 13:
                return InneractiveAdViewUnitController.class;
            case 14:
                return UnitDisplayType.class;
            case 15:
                return InneractiveUnitController.EventsListener.class;
            case 16:
                return R.class;
            case 17:
                return InneractiveFullscreenVideoContentController.class;
            case 18:
                return InneractiveFullscreenAdEventsListener.class;
            case 19:
                return VideoContentListener.class;
            case 20:
                return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
            case 21:
                return Tap.class;
            case 22:
                return InneractiveFullscreenAdEventsListenerAdapter.class;
            case 23:
                return InneractiveFullscreenUnitController.class;
            case 24:
                return InneractiveAdViewVideoContentController.class;
            case 25:
                return InneractiveUnitController.EventsListenerAdapter.class;
            case 26:
                return VideoContentListenerAdapter.class;
            case 27:
                return IAMraidKit.class;
            case 28:
                return IAmraidWebViewController.class;
            case 29:
                return IAVideoKit.class;
            case 30:
                return ImpressionData.class;
            case 31:
                return IArichMediaVideoView.class;
            case 32:
                return IArichMediaVideoView.BaseVideoViewListener.class;
            case 33:
                return InneractiveFullscreenAdEventsListenerWithImpressionData.class;
            case 34:
                return InneractiveAdViewEventsListenerWithImpressionData.class;
            default:
                return null;
        }
    }

    /**
     * Calls the activity's getLayout, which yields a ViewGroup, and returns it as Object. flowStep
     * is set from flowState + 25 before the call and read back for the parity step after it.
     */
    private static Object readLayout(InneractiveFullscreenAdActivity activity) {
        flowStep = (flowState + 25) % 128;
        ViewGroup layout = activity.getLayout();
        int step = flowStep + 65;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return layout;
    }

    /**
     * Reads the domain from the impression data. flowState is advanced first, and that new value
     * is the base of the next flowStep update. Example: flowStep 1 gives flowState 98, then 98 +
     * 53 = 151, flowStep 23, and 151 is odd, so the domain is returned.
     */
    private static String readAdvertiserDomain(ImpressionData data) {
        flowState = (flowStep + 97) % 128;
        String advertiserDomain = data.getAdvertiserDomain();
        int step = flowState + 53;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return advertiserDomain;
    }

    /**
     * Returns the click-through URL of the spot's current ad content, read in readClickThroughUrl.
     * Example: flowStep 0 gives flowState 123 before the read.
     */
    public static String getClickThroughUrl(InneractiveAdSpot spot) {
        flowState = (flowStep + 123) % 128;
        String clickThroughUrl = readClickThroughUrl(spot);
        flowStep = (flowState + 15) % 128;
        return clickThroughUrl;
    }

    /**
     * Reports the version string straight from InneractiveAdManager.getVersion. The counter writes
     * around the call do not affect the result.
     */
    @Override
    public final String getSdkVersion() {
        flowStep = (flowState + 25) % 128;
        String version = InneractiveAdManager.getVersion();
        flowStep = (flowState + 19) % 128;
        return version;
    }

    /**
     * Full trace with flowStep 1: step is 16, which is even, so the single readSpotId call runs.
     * readSpotId sees flowStep + 111 = 112, also even, and returns the id. nextStep is 1 + 123 =
     * 124, even, so the spot id is returned.
     */
    public static String getSpotId(InneractiveAdRequest request) {
        int step = flowStep + 15;
        flowState = step % 128;
        if (step % 2 != 0) {
            readSpotId(request);
            throw null;
        }
        String spotId = readSpotId(request);
        int nextStep = flowStep + 123;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return spotId;
    }

    // Decodes a slice of the character table into a lookup key.
    private static String decode(char seed, int length, int offset) {
        // The loop position lives in the shared DecodeState.index rather than a local, so the
        // whole loop runs under DecodeState.lock. Without the lock, two threads decoding at once
        // would overwrite each other's position and mix characters.
        synchronized (DecodeState.lock) {
            // A length of 0 returns at once without reading the table. A negative length throws
            // NegativeArraySizeException here.
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (true) {
                int position = DecodeState.index;
                if (position >= length) {
                    return new String(chars);
                }
                // Each output char is table[offset + i] XOR (i * decodeKey) XOR seed. The XOR is
                // computed on longs and cut to its low 16 bits by the casts. At i = 0 the key term
                // is 0, so the first char is just table[offset] XOR seed.
                chars[position] = (char) (int) (encodedChars[offset + position] ^ position * decodeKey ^ seed);
                position++;
                DecodeState.index = position;
            }
        }
    }

    /**
     * Answers whether the spot's current content is fullscreen, read in readIsFullscreenAd. The
     * parity of flowState + 45 is stored before the call because the read rewrites flowState. The
     * second check then uses that rewritten flowState + 21.
     */
    public static boolean isFullscreenAd(InneractiveAdSpot spot) {
        int step = flowState + 45;
        flowStep = step % 128;
        int parity = step % 2;
        boolean fullscreenAd = readIsFullscreenAd(spot);
        if (parity == 0) {
            int trap = 95 / 0;
        }
        int nextStep = flowState + 21;
        flowStep = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 59 / 0;
        }
        return fullscreenAd;
    }

    /**
     * Installs the listener through applyEventsListener and returns nothing. The handler map calls
     * it with a VideoContentListener in the listener position. Example: flowStep 0 gives flowState
     * 53 before the call.
     */
    public static void setEventsListener(InneractiveContentController controller,
            InneractiveContentController.EventsListener listener) {
        flowState = (flowStep + 53) % 128;
        applyEventsListener(controller, listener);
        flowStep = (flowState + 75) % 128;
    }

    /**
     * Answers whether the spot's content is video, read in readIsVideoAd. The check after the call
     * uses flowStep, which readIsVideoAd has just set from flowState.
     */
    public static boolean isVideoAd(InneractiveAdSpot spot) {
        flowState = (flowStep + 45) % 128;
        boolean videoAd = readIsVideoAd(spot);
        int step = flowStep + 85;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return videoAd;
    }

    /**
     * The ad content is held as the SDK type com.fyber.inneractive.sdk.c.f_2, and the URL is read
     * from it. A spot without content throws NullPointerException at that call. The parity of
     * flowStep + 63 is taken before getAdContent.
     */
    private static String readClickThroughUrl(InneractiveAdSpot spot) {
        int step = flowStep + 63;
        flowState = step % 128;
        int parity = step % 2;
        com.fyber.inneractive.sdk.c.f_2 adContent = spot.getAdContent();
        if (parity != 0) {
            adContent.getClickThroughUrl();
            throw null;
        }
        return adContent.getClickThroughUrl();
    }

    /**
     * Returns the unit controller the spot has selected, the value the
     * getSelectedContentController path accepts. flowState is written twice, and only the second
     * write is checked.
     */
    private static InneractiveUnitController readSelectedUnitController(InneractiveAdSpot spot) {
        flowState = (flowStep + 103) % 128;
        InneractiveUnitController selectedUnitController = spot.getSelectedUnitController();
        int step = flowStep + 97;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return selectedUnitController;
    }

    /**
     * Reads the video flag through the spot's ad content, so content must be present. flowStep is
     * set twice from flowState, and the parity of flowState + 73 is checked.
     */
    private static boolean readIsVideoAd(InneractiveAdSpot spot) {
        flowStep = (flowState + 87) % 128;
        boolean videoAd = spot.getAdContent().isVideoAd();
        int step = flowState + 73;
        flowStep = step % 128;
        if (step % 2 == 0) {
            int trap = 25 / 0;
        }
        return videoAd;
    }

    /**
     * Returns the spot's content, typed com.fyber.inneractive.sdk.c.f_2 and widened to Object. On
     * the returning path flowStep is updated after the read. Example: flowStep 1 gives step 42,
     * which is even, so the content is read and returned.
     */
    private static Object readAdContent(InneractiveAdSpot spot) {
        int step = flowStep + 41;
        flowState = step % 128;
        if (step % 2 != 0) {
            spot.getAdContent();
            throw null;
        }
        com.fyber.inneractive.sdk.c.f_2 adContent = spot.getAdContent();
        flowStep = (flowState + 121) % 128;
        return adContent;
    }

    /**
     * Public accessor for the selected unit controller. flowStep is set from flowState + 93 before
     * readSelectedUnitController, and flowStep + 61 is checked after it.
     */
    public static InneractiveUnitController getSelectedUnitController(InneractiveAdSpot spot) {
        flowStep = (flowState + 93) % 128;
        InneractiveUnitController controller = readSelectedUnitController(spot);
        int step = flowStep + 61;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return controller;
    }

    /**
     * The cast to the type parameter T is unchecked and erases to Throwable, so a checked
     * exception can leave without a throws clause. Declaring a RuntimeException return lets
     * callers write throw rethrow(x), so the compiler sees that path end. The method itself never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
