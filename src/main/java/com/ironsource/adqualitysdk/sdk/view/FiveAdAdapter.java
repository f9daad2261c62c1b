/*
 * Bridges a host SDK to the Five ad SDK through name-based lookups rather than direct types.
 * resolveClass maps a class name to one of the Five SDK types, and getMethodHandlers builds a map
 * from names to handlers that cast a positional argument list and call the matching static
 * accessor or setter. Each public static accessor passes through a private wrapper that makes the
 * actual FiveAd, FiveAdInterface, FiveAdConfig or FiveAdCustomLayout call. Lookup names are not
 * stored as plain literals: decodeBlocks and decodeXor rebuild them at run time from the static
 * key fields. Nearly every method also rewrites the two shared static counters.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FiveAdAdapter extends AdapterBase {
    /**
     * Counters shared by every static method and mutated without synchronization; each assignment
     * takes a non-negative sum modulo 128, so from these starting values both stay within 0..127.
     */
    private static int stateIndex = 0;
    private static int stateCounter = 1;
    /**
     * Key for decodeXor: it multiplies the per-character offset, and only its low 16 bits survive
     * the char cast.
     */
    private static long xorKey = -5479571423410704660L;
    /**
     * The four 16-bit key words that decodeBlocks mixes into each round. teaKey2 and teaKey3 feed
     * the update of the second char, and teaKey0 and teaKey1 feed the update of the first.
     */
    private static char teaKey2 = '\ua454';
    private static char teaKey0 = '\ud105';
    private static char teaKey1 = '\u39fc';
    private static char teaKey3 = '\u30b2';

    /**
     * Fetches the process-wide FiveAd instance from FiveAd.getSingleton. getFiveAd is its only
     * caller.
     */
    private static FiveAd getFiveAdSingleton() {
        stateCounter = (stateIndex + 25) % 128;
        FiveAd singleton = FiveAd.getSingleton();
        int step = stateIndex + 21;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return singleton;
    }

    /**
     * Public entry that the handler map uses to expose the FiveAd singleton. It obtains the
     * instance through getFiveAdSingleton and returns it unchanged.
     */
    public static FiveAd getFiveAd() {
        int step = stateIndex + 121;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            getFiveAdSingleton();
            throw null;
        }
        FiveAd ad = getFiveAdSingleton();
        stateIndex = (stateCounter + 65) % 128;
        return ad;
    }

    /**
     * Reports an ad's creative type. The chain runs from here through
     * getFiveAdInterfaceCreativeTypeWrapper to FiveAdInterface.getCreativeType, and the handler
     * map reaches this method by name.
     */
    public static CreativeType creativeTypeOf(FiveAdInterface fiveAdInterface) {
        int step = stateIndex + 35;
        stateCounter = step % 128;
        int parity = step % 2;
        CreativeType type = getFiveAdInterfaceCreativeTypeWrapper(fiveAdInterface);
        if (parity == 0) {
            int trap = 19 / 0;
        }
        stateIndex = (stateCounter + 21) % 128;
        return type;
    }

    /**
     * Returns the FiveAdListener currently attached to the ad, read through
     * getFiveAdInterfaceListenerWrapper. It is the read-side counterpart of setListener.
     */
    public static FiveAdListener listenerOf(FiveAdInterface fiveAdInterface) {
        int step = stateCounter + 47;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            getFiveAdInterfaceListenerWrapper(fiveAdInterface);
            throw null;
        }
        FiveAdListener listener = getFiveAdInterfaceListenerWrapper(fiveAdInterface);
        int nextStep = stateCounter + 55;
        stateIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Returns the ad's parameter string, read through getFiveAdInterfaceAdParameterWrapper.
     */
    public static String adParameterOf(FiveAdInterface fiveAdInterface) {
        int step = stateCounter + 121;
        stateIndex = step % 128;
        int parity = step % 2;
        String adParameter = getFiveAdInterfaceAdParameterWrapper(fiveAdInterface);
        if (parity != 0) {
            int trap = 15 / 0;
        }
        return adParameter;
    }

    /**
     * Reports the Five SDK's semantic version string from the static FiveAd.getSdkSemanticVersion.
     * It needs no FiveAd instance, so it can be called before the singleton has been fetched.
     */
    @Override
    public final String getSdkVersion() {
        int step = stateIndex + 89;
        stateCounter = step % 128;
        String sdkSemanticVersion;
        if (step % 2 == 0) {
            sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
            int trap = 9 / 0;
        } else {
            sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
        }
        return sdkSemanticVersion;
    }

    /**
     * Makes the actual getAdParameter call for adParameterOf. A null fiveAdInterface fails here
     * with a NullPointerException.
     */
    private static String getFiveAdInterfaceAdParameterWrapper(FiveAdInterface fiveAdInterface) {
        int step = stateCounter + 67;
        stateIndex = step % 128;
        int parity = step % 2;
        String adParam = fiveAdInterface.getAdParameter();
        if (parity != 0) {
            int trap = 69 / 0;
        }
        stateCounter = (stateIndex + 95) % 128;
        return adParam;
    }

    /**
     * Reads the listener for listenerOf. The same interface method is invoked on either branch.
     */
    private static FiveAdListener getFiveAdInterfaceListenerWrapper(FiveAdInterface fiveAdInterface) {
        int step = stateCounter + 97;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            fiveAdInterface.getListener();
            throw null;
        }
        return fiveAdInterface.getListener();
    }

    /**
     * Reads the public appId field of the config directly, with no accessor involved; getAppId is
     * its only caller.
     */
    private static String getFiveAdConfigAppIdWrapper(FiveAdConfig fiveAdConfig) {
        int step = stateIndex + 37;
        stateCounter = step % 128;
        int parity = step % 2;
        String appId = fiveAdConfig.appId;
        if (parity == 0) {
            int trap = 68 / 0;
        }
        return appId;
    }

    // Decodes an obfuscated string with a TEA-style block cipher, two chars per block.
    private static String decodeBlocks(String s, int length) {
        char[] input = (char[]) (s != null ? s.toCharArray() : s);
        // The read position lives in the static BlockDecoderState, so this lock keeps concurrent
        // decodes from sharing and corrupting it.
        synchronized (BlockDecoderState.lock) {
            // The output array is as long as the whole input, but only the first length chars are
            // returned. The length argument therefore trims the block padding.
            char[] output = new char[input.length];
            BlockDecoderState.position = 0;
            // One reusable pair of 16-bit halves: each loop pass loads two input chars, runs all
            // rounds on them and stores the result at the same two positions.
            char[] block = new char[2];
            while (true) {
                int position = BlockDecoderState.position;
                if (position >= input.length) {
                    return new String(output, 0, length);
                }
                block[0] = input[position];
                position++;
                block[1] = input[position];
                // The round constant starts at 58224 and drops by 40503 after each of the 16
                // rounds. After round one it is 17721, and after round two it is -22782. It stays
                // an int, so only the char casts bring results back to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Each round first rebuilds the second half from the first, then rebuilds the
                    // first from the new second half. This runs in the reverse of the order a
                    // TEA-style encipher uses, and swapping the two steps would not invert it.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + teaKey2 ^ (left >>> 5) + teaKey3));
                    block[1] = newRight;
                    int mix = newRight + sum ^ (newRight << 4) + teaKey0;
                    block[0] = (char) (left - ((newRight >>> 5) + teaKey1 ^ mix));
                    sum -= 40503;
                }
                // The position is read again from shared state before writing, and then advanced
                // by two so the next pass takes the following pair.
                int target = BlockDecoderState.position;
                output[target] = block[0];
                output[target + 1] = block[1];
                BlockDecoderState.position = target + 2;
            }
        }
    }

    /**
     * Returns the application id of a FiveAdConfig through getFiveAdConfigAppIdWrapper. It is
     * exposed to the host through the handler map.
     */
    public static String getAppId(FiveAdConfig fiveAdConfig) {
        stateIndex = (stateCounter + 53) % 128;
        String appId = getFiveAdConfigAppIdWrapper(fiveAdConfig);
        stateIndex = (stateCounter + 41) % 128;
        return appId;
    }

    /**
     * Resolves a name to a Five SDK class in two passes. The first switch turns the name into a
     * small match index, and the second switch turns that index into a Class.
     */
    @Override
    public final Class resolveClass(String s) {
        int index = stateIndex;
        // The start value 9 survives only when the 1252059573 branch confirms its name. That
        // branch sets nothing, so the second switch returns FiveAdVideoReward for it.
        int match = 9;
        stateCounter = (index + 9) % 128;
        // Branching on hashCode picks a candidate cheaply. Each case then checks equals against a
        // decoded name, so a different string with the same hash falls through to -1.
        switch (s.hashCode()) {
            case -1836618638:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The seed here is 1 minus the sign of the timeout, so it can only be 0, 1 or
                    // 2.
                    if (s.equals(decodeXor("",
                            1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                        match = 13;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -1782131271:
                if (!s.equals(decodeXor("",
                        android.os.Process.myTid() >> 22).intern())) {
                    match = -1;
                    break;
                }
                match = 16;
                break;
            case -962125644:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (!s.equals(decodeXor("",
                            1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        match = -1;
                        break;
                    }
                    match = 12;
                    break;
                }
            case -939888073:
                if (s.equals(decodeBlocks("",
                        KeyEvent.getDeadChar(0, 0) + 12).intern())) {
                    match = 2;
                    break;
                }
                match = -1;
                break;
            case -853874964:
                if (s.equals(decodeBlocks("",
                        TextUtils.getCapsMode("", 0, 0) + 12).intern())) {
                    match = 5;
                    break;
                }
                match = -1;
                break;
            case -735613671:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (s.equals(decodeXor("",
                            1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                        match = 14;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -624329424:
                if (!s.equals(decodeBlocks("",
                        TextUtils.indexOf("", '0') + 19).intern())) {
                    match = -1;
                    break;
                }
                stateIndex = (stateCounter + 55) % 128;
                match = 3;
                break;
            case -295916403:
                if (s.equals(decodeXor("",
                        View.MeasureSpec.getSize(0)).intern())) {
                    match = 15;
                    break;
                }
                match = -1;
                break;
            case -189625759:
                if (s.equals(decodeBlocks("",
                        18 - View.resolveSize(0, 0)).intern())) {
                    match = 7;
                    break;
                }
                match = -1;
                break;
            case -6611420:
                if (s.equals(decodeBlocks("",
                        TextUtils.lastIndexOf("", '0', 0) + 16).intern())) {
                    int step = stateCounter + 91;
                    stateIndex = step % 128;
                    match = step % 2 != 0 ? 95 : 6;
                    break;
                }
                match = -1;
                break;
            case 636996201:
                if (s.equals(decodeXor("",
                        KeyEvent.keyCodeFromString("")).intern())) {
                    match = 8;
                    break;
                }
                match = -1;
                break;
            case 890103511:
                if (s.equals(decodeXor("",
                        Color.argb(0, 0, 0, 0)).intern())) {
                    match = 4;
                    break;
                }
                match = -1;
                break;
            case 1252059573:
                if (s.equals(decodeBlocks("",
                        17 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    // No assignment here on purpose: the start value 9 is the match index for this
                    // name.
                    break;
                }
                match = -1;
                break;
            case 1508614908:
                if (s.equals(decodeBlocks("",
                        (android.os.Process.myTid() >> 22) + 11).intern())) {
                    stateIndex = (stateCounter + 73) % 128;
                    match = 10;
                    break;
                }
                match = -1;
                break;
            case 1835584239:
                if (s.equals(decodeXor("",
                        Drawable.resolveOpacity(0, 0)).intern())) {
                    match = 11;
                    break;
                }
                match = -1;
                break;
            case 1942443945:
                if (s.equals(decodeXor("",
                        KeyEvent.normalizeMetaState(0)).intern())) {
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 2104624789:
                if (s.equals(decodeBlocks("", 6 - View.MeasureSpec.makeMeasureSpec(0, 0))
                        .intern())) {
                    match = 0;
                    break;
                }
                match = -1;
                break;
            default:
                match = -1;
                break;
        }
        // Match indexes 3 and 4 both yield FiveAdCustomLayout, and 13 and 14 both yield
        // AdActivity, so two different names resolve to each of these classes. Any index without a
        // case, including -1, returns null.
        switch (match) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                {
                    // FiveAdFormat is the only type whose branch also updates a counter before
                    // returning.
                    Class<FiveAdFormat> formatClass = FiveAdFormat.class;
                    stateIndex = (stateCounter + 59) % 128;
                    return formatClass;
                }
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            case 13:
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            default:
                return null;
        }
    }

    /**
     * Returns the advertiser name shown in a custom-layout ad, through
     * getFiveAdCustomLayoutAdvertiserNameWrapper.
     */
    public static String getAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        stateCounter = (stateIndex + 33) % 128;
        String advertiserName = getFiveAdCustomLayoutAdvertiserNameWrapper(fiveAdCustomLayout);
        int step = stateCounter + 53;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return advertiserName;
    }

    /**
     * Makes the actual getAdvertiserName call on the layout object for getAdvertiserName.
     */
    private static String getFiveAdCustomLayoutAdvertiserNameWrapper(FiveAdCustomLayout fiveAdCustomLayout) {
        int step = stateCounter + 109;
        stateIndex = step % 128;
        int parity = step % 2;
        String adverName = fiveAdCustomLayout.getAdvertiserName();
        if (parity != 0) {
            int trap = 59 / 0;
        }
        return adverName;
    }

    /**
     * Returns the ad's Five tag string through getFiveAdInterfaceFiveAdTagWrapper. It is reachable
     * from the handler map.
     */
    public static String getFiveAdTag(FiveAdInterface fiveAdInterface) {
        int step = stateIndex + 57;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            getFiveAdInterfaceFiveAdTagWrapper(fiveAdInterface);
            throw null;
        }
        return getFiveAdInterfaceFiveAdTagWrapper(fiveAdInterface);
    }

    /**
     * Builds the name-to-handler table the host uses to call into this adapter without linking
     * against Five SDK types. Each handler reads its arguments from the list by position and casts
     * them, so a missing argument or one of the wrong type surfaces as an
     * IndexOutOfBoundsException or a ClassCastException.
     */
    @Override
    public final Map<String, AdapterBase.MethodHandler> getMethodHandlers() {
        // A fresh map is built on every call, so each caller owns its copy and the decoding runs
        // again each time.
        HashMap<String, AdapterBase.MethodHandler> handlers = new HashMap<>();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Each key is decoded and then interned. This handler expects a FiveAdConfig at index 0
        // and returns its app id.
        handlers.put(decodeXor("",
                1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                return FiveAdAdapter.getAppId((FiveAdConfig) args.get(0));
            }
        });
        // Expects a FiveAdInterface at index 0 and returns its slot id through getSlotId.
        handlers.put(decodeXor("",
                android.os.Process.myPid() >> 22).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                return FiveAdAdapter.getSlotId((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodeBlocks("",
                21 - KeyEvent.normalizeMetaState(0)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                return FiveAdAdapter.getFiveAdTag((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodeBlocks("",
                30 - TextUtils.indexOf("", "")).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                return FiveAdAdapter.creativeTypeOf((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodeBlocks("",
                View.resolveSizeAndState(0, 0, 0) + 29).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                return FiveAdAdapter.adParameterOf((FiveAdInterface) args.get(0));
            }
        });
        handlers.put(decodeXor("",
                View.resolveSize(0, 0)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                return FiveAdAdapter.listenerOf((FiveAdInterface) args.get(0));
            }
        });
        // A two-argument handler: index 0 is the ad and index 1 is the listener. It returns null
        // because setListener returns nothing.
        handlers.put(decodeXor("",
                ViewConfiguration.getLongPressTimeout() >> 16).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                FiveAdAdapter.setListener((FiveAdInterface) args.get(0), (FiveAdListener) args.get(1));
                return null;
            }
        });
        // The only handler that ignores its arguments: it returns the FiveAd singleton.
        handlers.put(decodeBlocks("",
                18 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                return FiveAdAdapter.getFiveAd();
            }
        });
        handlers.put(decodeXor("",
                -1 - ImageFormat.getBitsPerPixel(0)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                return FiveAdAdapter.getAdvertiserName((FiveAdCustomLayout) args.get(0));
            }
        });
        // Attaches a FiveAdLoadListener taken from index 1 to the ad at index 0, and returns null.
        handlers.put(decodeBlocks("",
                14 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                FiveAdAdapter.setLoadListener((FiveAdInterface) args.get(0), (FiveAdLoadListener) args.get(1));
                return null;
            }
        });
        // Attaches a FiveAdViewEventListener taken from index 1 to the ad at index 0, and returns
        // null.
        handlers.put(decodeXor("",
                ExpandableListView.getPackedPositionType(0L)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                FiveAdAdapter.setViewEventListener((FiveAdInterface) args.get(0), (FiveAdViewEventListener) args.get(1));
                return null;
            }
        });
        stateCounter = (stateIndex + 51) % 128;
        return handlers;
    }

    // Decodes an obfuscated string with a rolling XOR against the key and a 4-char header.
    private static String decodeXor(String s, int seed) {
        char[] input = (char[]) (s != null ? s.toCharArray() : s);
        // XorDecoderState keeps the position and offset in static fields, so decoding is
        // serialized on its lock.
        synchronized (XorDecoderState.lock) {
            // prepare builds the working array from the key, the input chars and the seed. The
            // loop below treats its first four chars as a header and decodes everything after them
            // in place.
            char[] output = XorDecoderState.prepare(xorKey, input, seed);
            XorDecoderState.position = 4;
            while (true) {
                int index = XorDecoderState.position;
                if (index >= output.length) {
                    // The header is dropped, so the result is four chars shorter than the working
                    // array.
                    return new String(output, 4, output.length - 4);
                }
                int offset = XorDecoderState.offset = index - 4;
                // Each char is XORed with the header char at index mod 4 and with its offset times
                // xorKey, and the char cast keeps the low 16 bits. For example, index 6 uses
                // header char 2 and offset 2, which is twice the key.
                output[index] = (char) (int) (output[index] ^ output[index % 4] ^ offset * xorKey);
                index++;
                XorDecoderState.position = index;
            }
        }
    }

    /**
     * Makes the actual setListener call on the ad for setListener.
     */
    private static void setFiveAdInterfaceListenerWrapper(FiveAdInterface fiveAdInterface, FiveAdListener listener) {
        int step = stateIndex + 49;
        stateCounter = step % 128;
        int parity = step % 2;
        fiveAdInterface.setListener(listener);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Makes the actual setLoadListener call on the ad for setLoadListener. The counter update
     * afterwards has no effect on the ad.
     */
    private static void setFiveAdInterfaceLoadListenerWrapper(FiveAdInterface fiveAdInterface, FiveAdLoadListener loadListener) {
        stateCounter = (stateIndex + 39) % 128;
        fiveAdInterface.setLoadListener(loadListener);
        stateCounter = (stateIndex + 21) % 128;
    }

    /**
     * Attaches a FiveAdListener to the ad through setFiveAdInterfaceListenerWrapper. listenerOf
     * reads it back.
     */
    public static void setListener(FiveAdInterface fiveAdInterface, FiveAdListener listener) {
        stateIndex = (stateCounter + 117) % 128;
        setFiveAdInterfaceListenerWrapper(fiveAdInterface, listener);
        stateCounter = (stateIndex + 91) % 128;
    }

    /**
     * Makes the actual setViewEventListener call for setViewEventListener.
     */
    private static void setFiveAdInterfaceViewEventListenerWrapper(FiveAdInterface fiveAdInterface, FiveAdViewEventListener viewEventListener) {
        stateCounter = (stateIndex + 9) % 128;
        fiveAdInterface.setViewEventListener(viewEventListener);
        stateCounter = (stateIndex + 85) % 128;
    }

    /**
     * Attaches a FiveAdLoadListener through setFiveAdInterfaceLoadListenerWrapper and returns
     * nothing, so the handler map returns null for it.
     */
    public static void setLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener loadListener) {
        int step = stateCounter + 45;
        stateIndex = step % 128;
        int parity = step % 2;
        setFiveAdInterfaceLoadListenerWrapper(fiveAdInterface, loadListener);
        if (parity != 0) {
            int trap = 86 / 0;
        }
        int nextStep = stateCounter + 79;
        stateIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 1 / 0;
        }
    }

    /**
     * Attaches a FiveAdViewEventListener through setFiveAdInterfaceViewEventListenerWrapper.
     */
    public static void setViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener viewEventListener) {
        stateIndex = (stateCounter + 11) % 128;
        setFiveAdInterfaceViewEventListenerWrapper(fiveAdInterface, viewEventListener);
        int step = stateIndex + 37;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 4 / 0;
        }
    }

    /**
     * Passes the string straight to AdapterBase; this adapter keeps no instance state of its own.
     */
    public FiveAdAdapter(String s) {
        super(s);
    }

    /**
     * Makes the actual getCreativeType call for creativeTypeOf.
     */
    private static CreativeType getFiveAdInterfaceCreativeTypeWrapper(FiveAdInterface fiveAdInterface) {
        int step = stateCounter + 125;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            fiveAdInterface.getCreativeType();
            throw null;
        }
        CreativeType ct = fiveAdInterface.getCreativeType();
        int nextStep = stateCounter + 91;
        stateIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return ct;
    }

    /**
     * Makes the actual getFiveAdTag call for getFiveAdTag.
     */
    private static String getFiveAdInterfaceFiveAdTagWrapper(FiveAdInterface fiveAdInterface) {
        int step = stateIndex + 63;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            fiveAdInterface.getFiveAdTag();
            throw null;
        }
        String fiveAdTag = fiveAdInterface.getFiveAdTag();
        int nextStep = stateCounter + 33;
        stateIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return fiveAdTag;
    }

    /**
     * Makes the actual getSlotId call for getSlotId.
     */
    private static String getFiveAdInterfaceSlotIdWrapper(FiveAdInterface fiveAdInterface) {
        stateCounter = (stateIndex + 31) % 128;
        String slotId = fiveAdInterface.getSlotId();
        int step = stateIndex + 83;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return slotId;
    }

    /**
     * Returns the ad's slot id through getFiveAdInterfaceSlotIdWrapper. It is exposed by name in
     * the handler map.
     */
    public static String getSlotId(FiveAdInterface fiveAdInterface) {
        int step = stateIndex + 77;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            getFiveAdInterfaceSlotIdWrapper(fiveAdInterface);
            throw null;
        }
        String str = getFiveAdInterfaceSlotIdWrapper(fiveAdInterface);
        stateCounter = (stateIndex + 1) % 128;
        return str;
    }
}
