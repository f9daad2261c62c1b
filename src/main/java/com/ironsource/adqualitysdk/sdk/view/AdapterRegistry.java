package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of SDK adapters, keyed by name.
 */
public final class AdapterRegistry {
    private static int flowState = 1;
    private static long keyLong;
    private static int keyMix;
    private static int flowIndex;
    private static final Map<String, List<? extends SdkProbe>> adapters;
    private static char keyE;
    private static char keyD;
    private static char keyC;
    private static char keyB;
    private static char keyA;

    public static List<String> getAdapterNames() {
        List<String> names = new ArrayList<>(adapters.keySet());
        int step = flowState + 85;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            return names;
        } else {
            throw null;
        }
    }

    public static boolean hasAdapter(String name) {
        List<? extends SdkProbe> candidates = adapters.get(name);
        if (candidates != null) {
            int step = flowState + 109;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                anyAvailable(candidates);
                throw null;
            }

            boolean available = anyAvailable(candidates);
            int nextStep = flowState + 109;
            flowIndex = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return available;
        } else {
            return false;
        }
    }

    public static List<SdkProbe> getAdapters(String name) {
        ArrayList<SdkProbe> available = new ArrayList<>();
        Iterator<? extends SdkProbe> iterator = adapters.get(name).iterator();
        flowState = (flowIndex + 99) % 128;

        while (iterator.hasNext()) {
            flowState = (flowIndex + 123) % 128;
            SdkProbe adapter = iterator.next();
            if (isAvailable(adapter)) {
                flowState = (flowIndex + 1) % 128;
                available.add(adapter);
            }
        }

        return available;
    }

    public static void initKeys() {
        keyA = '\u501b';
        keyE = '\u8ca8';
        keyLong = 0L;
        keyMix = 0;
        keyC = '\u40d2';
        keyB = '\ucab1';
        keyD = '\uc662';
    }

    // Decodes an obfuscated string with a rolling key derived from keyData and algoData.
    private static String decryptChars(char xorChar, String encrypted, String algoData, int offset, String keyData) {
        char[] encChars = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
        char[] algo = (char[]) (algoData != null ? algoData.toCharArray() : algoData);
        char[] key = (char[]) (keyData != null ? keyData.toCharArray() : keyData);
        synchronized (DecoderStateB.lock) {
            char[] keyWork = (char[]) key.clone();
            char[] algoWork = (char[]) algo.clone();
            keyWork[0] = (char) (keyWork[0] ^ xorChar);
            algoWork[0 + 2] = (char) (algoWork[0 + 2] + offset);
            int outLen = encChars.length;
            char[] result = new char[outLen];
            DecoderStateB.index = 0;
            while (true) {
                if (DecoderStateB.index < outLen) {
                    int keyIdx1 = (DecoderStateB.index + 3) % 4;
                    int keyIdx2 = (DecoderStateB.index + 2) % 4;
                    int scaled = keyWork[DecoderStateB.index % 4] * 32718;
                    char carry = algoWork[keyIdx2];
                    char next = (char) ((scaled + carry) % '\uffff');
                    DecoderStateB.value = next;
                    algoWork[keyIdx1] = (char) ((keyWork[keyIdx1] * 32718 + carry) / '\uffff');
                    keyWork[keyIdx1] = next;
                    result[DecoderStateB.index] = (char) (next ^ encChars[DecoderStateB.index] ^ keyLong ^ keyMix ^ keyC);
                    DecoderStateB.index++;
                    continue;
                }

                return new String(result);
            }
        }
    }

    // Decodes an obfuscated string two chars at a time with a 16-round block cipher.
    private static String decryptString(String encrypted, int oddPatter) {
        char[] mIn = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
        synchronized (DecryptState.lock) {
            char[] result = new char[mIn.length];
            DecryptState.index = 0;
            char[] chars = new char[2];

            while (true) {
                if (DecryptState.index < mIn.length) {
                    chars[0] = mIn[DecryptState.index++];
                    chars[1] = mIn[DecryptState.index++];
                    char[] tmp = chars;
                    int n = 0;

                    for (int sum = 58224; n < 16; sum -= 40503) {
                        tmp[1] -= (chars[0] << 4) + keyD ^ tmp[0] + sum ^ (tmp[0] >>> 5) + keyA;
                        tmp[0] -= (tmp[1] << 4) + keyE ^ sum + tmp[1] ^ (tmp[1] >>> 5) + keyB;
                        ++n;
                    }

                    result[DecryptState.index - 2] = tmp[0];
                    result[DecryptState.index - 1] = tmp[1];
                    continue;
                }

                String decrypted = new String(result, 0, oddPatter);
                return decrypted;
            }
        }
    }

    public static String getVersionName() {
        int step = flowState + 53;
        flowIndex = step % 128;
        int length = 15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        String version = decryptString("", length).intern();
        int nextStep = flowIndex + 31;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 12 / 0;
        }
        return version;
    }

    private static List<? extends SdkProbe> wrapAdapters(SdkProbe... probes) {
        int step = flowIndex + 73;
        flowState = step % 128;
        if (step % 2 == 0) {
            Arrays.asList(probes);
            throw null;
        }

        List<? extends SdkProbe> wrapped = Arrays.asList(probes);
        flowIndex = (flowState + 25) % 128;
        return wrapped;
    }

    private static boolean anyAvailable(List<? extends SdkProbe> candidates) {
        flowIndex = (flowState + 55) % 128;

        for (SdkProbe candidate : candidates) {
            if (isAvailable(candidate)) {
                flowIndex = (flowState + 43) % 128;
                return true;
            }
        }

        return false;
    }

    public static boolean isAvailable(SdkProbe adapter) {
        try {
            if (!ProbeSettings.isProbing()) {
                Class.forName(adapter.getSdkClassName());
                return true;
            } else {
                flowIndex = (flowState + 71) % 128;
                adapter.getSdkClass();
                flowIndex = (flowState + 33) % 128;
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
    }

    public static SdkProbe createDefaultAdapter() {
        SdkProbe adapter = new DefaultAdapter();
        int step = flowIndex + 81;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 36 / 0;
        }
        return adapter;
    }

    static {
        initKeys();
        Map<String, List<? extends SdkProbe>> map = new LinkedHashMap<>();
        map.put(decryptString("", 5 - TextUtils.indexOf("", "", 0, 0)).intern(), wrapAdapters(new GoogleAdsSdkProbe()));
        map.put(decryptString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9).intern(), wrapAdapters(new AmazonDescriptor()));
        map.put(decryptString("", TextUtils.indexOf("", "", 0, 0) + 8).intern(), wrapAdapters(new AppLovinDescriptor()));
        map.put(decryptChars((char) TextUtils.getOffsetBefore("", 0), "", "\u0000\u0000\u0000\u0000", TextUtils.indexOf("", "") + 191872939, "").intern(), wrapAdapters(new BigoDescriptors.PrimaryAdapter(), new BigoDescriptors.FallbackAdapter()));
        map.put(decryptString("", TextUtils.lastIndexOf("", '0') + 11).intern(), wrapAdapters(new BidMachineDescriptor()));
        long threadTime = SystemClock.currentThreadTimeMillis();
        map.put(decryptChars((char) (1 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1))), "", "\u0000\u0000\u0000\u0000", -1 - android.os.Process.getGidForName(""), "").intern(), wrapAdapters(new ChartboostSdkProbe()));
        map.put(decryptString("", (byte) KeyEvent.getModifierMetaStateMask() + 9).intern(), wrapAdapters(new FacebookSdkProbe()));
        map.put(decryptString("", 7 - Color.blue(0)).intern(), wrapAdapters(new FiveAdDescriptor()));
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decryptChars((char) ((childPosition < 0L ? -1 : (childPosition == 0L ? 0 : 1)) + 12686), "", "\u0000\u0000\u0000\u0000", android.os.Process.getGidForName("") + 1, "").intern(), wrapAdapters(new FyberDtDescriptor()));
        map.put(decryptString("", 5 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), wrapAdapters(new FyberDescriptor()));
        char delayKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 44673);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decryptChars(delayKey, "", "\u0000\u0000\u0000\u0000", (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)) - 1, "").intern(), wrapAdapters(new HyprMxSdkProbe()));
        char doubleTapKey = (char) (2839 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        float maxVolume = AudioTrack.getMaxVolume();
        map.put(decryptChars(doubleTapKey, "", "\u0000\u0000\u0000\u0000", 1 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)), "").intern(), wrapAdapters(new InMobiDescriptor()));
        map.put(decryptChars((char) (-1 - ImageFormat.getBitsPerPixel(0)), "", "\u0000\u0000\u0000\u0000", (ViewConfiguration.getLongPressTimeout() >> 16) - 917771719, "").intern(), wrapAdapters(new IronSourceDescriptor()));
        map.put(decryptChars((char) (TextUtils.indexOf("", '0') + 1), "", "\u0000\u0000\u0000\u0000", TextUtils.indexOf("", "", 0), "").intern(), wrapAdapters(new LiftoffDescriptor()));
        char mirrorKey = (char) (AndroidCharacter.getMirror('0') + 40583);
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decryptChars(mirrorKey, "", "\u0000\u0000\u0000\u0000", groupPosition < 0L ? -1 : (groupPosition == 0L ? 0 : 1), "").intern(), wrapAdapters(new MaioDescriptor()));
        long nextChildPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decryptChars((char) (-1 - (nextChildPosition < 0L ? -1 : (nextChildPosition == 0L ? 0 : 1))), "", "\u0000\u0000\u0000\u0000", -563620453 - TextUtils.getTrimmedLength(""), "").intern(), wrapAdapters(new MintegralDescriptors.PrimaryAdapter(), new MintegralDescriptors.FallbackAdapter()));
        map.put(decryptString("", TextUtils.indexOf("", "", 0) + 6).intern(), wrapAdapters(new MolocoDescriptor()));
        char slopKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
        float complexValue = TypedValue.complexToFloat(0);
        map.put(decryptChars(slopKey, "", "\u0000\u0000\u0000\u0000", complexValue > 0.0F ? 1 : (complexValue == 0.0F ? 0 : -1), "").intern(), wrapAdapters(new MyTargetSdkProbe()));
        map.put(decryptString("", TextUtils.lastIndexOf("", '0', 0) + 6).intern(), wrapAdapters(new PresageSdkProbe()));
        map.put(decryptString("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 9).intern(), wrapAdapters(new PubnativeDescriptor()));
        map.put(decryptChars((char) ((ViewConfiguration.getTapTimeout() >> 16) + 16584), "", "\u0000\u0000\u0000\u0000", KeyEvent.getDeadChar(0, 0), "").intern(), wrapAdapters(new SmaatoDescriptor()));
        map.put(decryptString("", 12 - Gravity.getAbsoluteGravity(0, 0)).intern(), wrapAdapters(new SuperAwesomeAdapterInfo()));
        map.put(decryptString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 6).intern(), wrapAdapters(new TapjoySdkProbe()));
        map.put(decryptString("", Color.green(0) + 7).intern(), wrapAdapters(new GdtAdapterInfo()));
        map.put(decryptChars((char) (ViewConfiguration.getLongPressTimeout() >> 16), "", "\u0000\u0000\u0000\u0000", ImageFormat.getBitsPerPixel(0) + 1, "").intern(), wrapAdapters(new UnityAdapterInfo(), new UnityAdapterInfo.UnityAdapterFallback()));
        char sizeKey = (char) (10812 - View.resolveSizeAndState(0, 0, 0));
        long uptime = SystemClock.uptimeMillis();
        map.put(decryptChars(sizeKey, "", "\u0000\u0000\u0000\u0000", (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)) - 1, "").intern(), wrapAdapters(new VungleDescriptors.LegacyAdapter(), new VungleDescriptors.ModernAdapter()));
        map.put(decryptChars((char) (8568 - View.getDefaultSize(0, 0)), "", "\u0000\u0000\u0000\u0000", ViewConfiguration.getTouchSlop() >> 8, "").intern(), wrapAdapters(new YandexDescriptor()));
        adapters = Collections.unmodifiableMap(map);
        int step = flowState + 111;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }
}
