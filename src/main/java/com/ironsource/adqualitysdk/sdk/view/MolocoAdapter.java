/*
 * Connects the AdapterBase contract to the Moloco publisher SDK. getSdkVersion reads a property of
 * Moloco's BuildConfig through the registry's FieldReader. resolveClass turns a requested name
 * into one of the Moloco publisher or renderer classes. getMethodHandlers exposes three static
 * entry points, keyed by name: the Moloco singleton, and reading or setting a banner's show
 * listener. Names are produced at run time by decryptString and decodeString, which each hold a
 * shared lock. Almost every method also steps the static stateIndex/stateCounter pair, so those
 * fields are shared by all calls.
 */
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MolocoAdapter extends AdapterBase {
    /**
     * Key used by decryptString: each character is XORed with the character's position multiplied
     * by this value.
     */
    private static long cipherKey = 308114721020888028L;
    /**
     * decodeString subtracts this value from every character after adding shiftBase, so each
     * character moves by shiftBase minus 53.
     */
    private static int cipherShift = 53;
    /**
     * stateIndex and stateCounter hold values in 0..127 because every update takes % 128. Each
     * method adds a constant to one of them and stores the sum in the other. The parity of that
     * sum picks a branch, and one branch ends in throw null, which raises a NullPointerException
     * in the caller.
     */
    private static int stateIndex = 1;
    private static int stateCounter;

    /**
     * Returns the banner's current show listener through readShowListener. Trace from the initial
     * state, where stateCounter is 0: the sums are 47, then 121 inside readShowListener, then 7.
     * All three are odd, so the listener is returned and stateIndex ends at 7.
     */
    public static BannerAdShowListener getShowListener(Banner bannerInstance) {
        int i = stateCounter + 47;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            readShowListener(bannerInstance);
            throw null;
        }
        BannerAdShowListener readShowListener = readShowListener(bannerInstance);
        int i2 = stateCounter + 7;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return readShowListener;
    }

    /**
     * Calls banner.getAdShowListener() on both branches. If stateCounter + 121 is even, the getter
     * still runs and its result is discarded before the throw.
     */
    private static BannerAdShowListener readShowListener(Banner bannerInstance) {
        int i = stateCounter + 121;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            bannerInstance.getAdShowListener();
            throw null;
        }
        return bannerInstance.getAdShowListener();
    }

    /**
     * Passes apiLevel to AdapterBase unchanged.
     */
    public MolocoAdapter(String apiLevel) {
        super(apiLevel);
    }

    /**
     * Reads a string property of Moloco's BuildConfig through the registry's FieldReader. The
     * field name comes from decryptString, and both parity branches do the same work. If any
     * Throwable is raised inside the try, for example because the class, field or reader fails,
     * the method returns null. Trace from a fresh state: i = 0 + 49 sets stateIndex to 49, then i2
     * = 49 + 101 = 150, which is even, so the version is returned and stateCounter becomes 22.
     */
    @Override
    public final String getSdkVersion() {
        int i = stateCounter + 49;
        stateIndex = i % 128;
        int parity = i % 2;
        String versionName;
        try {
            FieldReader reader;
            Class<BuildConfig> cls;
            String fieldName;
            if (parity == 0) {
                reader = SdkRegistry.getInstance().getFieldReader();
                cls = BuildConfig.class;
                fieldName = decryptString("", TextUtils.indexOf("", "", 0));
            } else {
                reader = SdkRegistry.getInstance().getFieldReader();
                cls = BuildConfig.class;
                fieldName = decryptString("", TextUtils.indexOf("", "", 0));
            }
            // Interning the name lets equal names share one instance. The read stays inside the
            // try, so its failure becomes a null result.
            versionName = reader.readProperty(cls, fieldName.intern());
        } catch (Throwable th) {
            return null;
        }
        // This step sits outside the try, so the throw on an odd sum reaches the caller instead of
        // being turned into null.
        int i2 = stateIndex + 101;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return versionName;
    }

    // Maps a requested class name to the matching Moloco class; unknown names yield null.
    @Override
    public final Class resolveClass(String classNameStr) {
        // The lookup has two stages. This switch matches String.hashCode against known values,
        // then compares the whole name with equals so that a hash collision alone never matches.
        // The index it chooses drives the second switch. An unknown hash, or a name that fails
        // equals, sets index to -1.
        int hashCode = classNameStr.hashCode();
        // index starts at 17. Only the -1323289850 case leaves it unchanged on a match, so that
        // name resolves to StaticAdActivity.
        int index = 17;
        switch (hashCode) {
            case -1984684559: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (classNameStr.equals(decryptString("",
                        1 - (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1)).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            case -1940439161:
                if (classNameStr.equals(decryptString("",
                        ViewConfiguration.getMaximumFlingVelocity() >> 16).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -1921270373:
                // View.getDefaultSize(0, 0) returns 0, because spec 0 is UNSPECIFIED and the size
                // 0 is returned as is.
                if (classNameStr.equals(decryptString("",
                        View.getDefaultSize(0, 0)).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case -1483746188:
                if (!classNameStr.equals(decryptString("",
                        ViewConfiguration.getScrollBarSize() >> 8).intern())) {
                    index = -1;
                    break;
                }
                stateIndex = (stateCounter + 19) % 128;
                index = 3;
                break;
            case -1473265726: {
                int length = 31 - (ViewConfiguration.getEdgeSlop() >> 16);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // For this name the result depends on counter parity. stateIndex + 81 odd gives
                // index 8 (FullscreenAd); even gives 6 (Banner). For example, stateIndex 47 gives
                // 128, which is even, so the result is Banner.
                if (classNameStr.equals(decodeString(length,
                        "",
                        true, 7 - (packedPositionForChild < 0 ? -1 : packedPositionForChild == 0 ? 0 : 1),
                        (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1) + 150).intern())) {
                    int i2 = stateIndex + 81;
                    stateCounter = i2 % 128;
                    if (i2 % 2 != 0) {
                        index = 8;
                        break;
                    }
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case -1435839138:
                if (classNameStr.equals(decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 12,
                        "", false,
                        2 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 153).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -1413560652:
                if (classNameStr.equals(decodeString(ExpandableListView.getPackedPositionChild(0L) + 15,
                        "", false,
                        Gravity.getAbsoluteGravity(0, 0) + 1, 154 - View.resolveSize(0, 0)).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -1323289850: {
                int length = 91 - (ViewConfiguration.getTouchSlop() >> 8);
                int rotation = 126 - AndroidCharacter.getMirror('0');
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (classNameStr.equals(decodeString(length,
                        "",
                        false, rotation, (packedPositionForChild < 0 ? -1 : packedPositionForChild == 0 ? 0 : 1) + 154)
                        .intern())) {
                    break;
                }
                index = -1;
                break;
            }
            case -789262976:
                if (classNameStr.equals(decodeString(TextUtils.getOffsetAfter("", 0) + 16,
                        "",
                        true, 13 - TextUtils.lastIndexOf("", '0', 0, 0), 154 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    int i1 = stateCounter + 41;
                    stateIndex = i1 % 128;
                    // stateCounter + 41 even gives index 5 (Banner); odd gives 16
                    // (StaticAdActivity).
                    if (i1 % 2 == 0) {
                        index = 5;
                        break;
                    }
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -671875674: {
                int length = TextUtils.indexOf("", "") + 13;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (classNameStr.equals(decodeString(length, "", false,
                        5 - (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 154).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            }
            case -556413696: {
                int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 26;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (classNameStr.equals(decodeString(length,
                        "",
                        true, 17 - (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1),
                        ImageFormat.getBitsPerPixel(0) + 157).intern())) {
                    int i2 = stateIndex + 87;
                    stateCounter = i2 % 128;
                    // An odd sum sets 66, which no case of the second switch handles, so the
                    // method returns null. An even sum sets 10 (InterstitialAdShowListener).
                    index = i2 % 2 != 0 ? 66 : 10;
                    break;
                }
                index = -1;
                break;
            }
            case -543102915:
                if (classNameStr.equals(decryptString("",
                        MotionEvent.axisFromString("") + 1).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -517600968: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (classNameStr.equals(decryptString("",
                        complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1).intern())) {
                    stateCounter = (stateIndex + 87) % 128;
                    index = 15;
                    break;
                }
                index = -1;
                break;
            }
            case -316379660: {
                int length = TextUtils.getOffsetBefore("", 0) + 8;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (classNameStr.equals(decodeString(length, "", true,
                        (globalActionKeyTimeout < 0 ? -1 : globalActionKeyTimeout == 0 ? 0 : 1) + 6,
                        TextUtils.getOffsetBefore("", 0) + 150).intern())) {
                    stateIndex = (stateCounter + 93) % 128;
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case 320151695: {
                int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (classNameStr.equals(decodeString(length, "",
                        false, 5 - (packedPositionForGroup < 0 ? -1 : packedPositionForGroup == 0 ? 0 : 1),
                        Color.blue(0) + 155).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case 664452134:
                if (classNameStr.equals(decodeString(KeyEvent.getDeadChar(0, 0) + 77,
                        "",
                        false, 48 - (ViewConfiguration.getEdgeSlop() >> 16), 152 - TextUtils.lastIndexOf("", '0'))
                        .intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 704479150:
                if (classNameStr.equals(decodeString(33 - TextUtils.indexOf("", '0'),
                        "",
                        true, 12 - (ViewConfiguration.getTouchSlop() >> 8), Color.argb(0, 0, 0, 0) + 156).intern())) {
                    int i1 = stateIndex + 51;
                    stateCounter = i1 % 128;
                    // An odd sum sets 123, which falls to the default and yields null. An even sum
                    // sets 13 (RewardedInterstitialAdShowListener).
                    index = i1 % 2 != 0 ? 123 : 13;
                    break;
                }
                index = -1;
                break;
            case 1395486086: {
                int length = 12 - MotionEvent.axisFromString("");
                float minVolume = AudioTrack.getMinVolume();
                if (classNameStr.equals(decodeString(length, "",
                        false, 7 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1),
                        154 - MotionEvent.axisFromString("")).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            }
            case 1928690944:
                if (classNameStr.equals(decryptString("",
                        View.resolveSize(0, 0)).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1982491468:
                if (classNameStr.equals(decryptString("",
                        ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern())) {
                    stateCounter = (stateIndex + 45) % 128;
                    index = 5;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Some indices share a class: 5 and 6 give Banner, 14 and 15 give MraidActivity, 16 and 17
        // give StaticAdActivity, 18 and 19 give VastActivity. Every other index, including -1, 66
        // and 123, reaches the default and returns null.
        switch (index) {
            case 0:
                return MolocoInitParams.class;
            case 1:
                return Moloco.class;
            case 2:
                return MolocoAd.class;
            case 3:
                return AdFormatType.class;
            case 4:
                return AdShowListener.class;
            case 5:
            case 6:
                return Banner.class;
            case 7:
                return BannerAdShowListener.class;
            case 8:
                return FullscreenAd.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return InterstitialAdShowListener.class;
            case 11:
                return MediationInfo.class;
            case 12:
                return RewardedInterstitialAd.class;
            case 13:
                return RewardedInterstitialAdShowListener.class;
            case 14:
            case 15: {
                Class<MraidActivity> cls = MraidActivity.class;
                stateIndex = (stateCounter + 75) % 128;
                return cls;
            }
            case 16:
            case 17:
                return StaticAdActivity.class;
            case 18:
            case 19:
                return VastActivity.class;
            default:
                stateIndex = (stateCounter + 109) % 128;
                return null;
        }
    }

    /**
     * Sets the listener on both branches. When stateIndex + 99 is odd, the listener is already set
     * on the banner when the NullPointerException propagates.
     */
    private static void setShowListener(Banner banner, BannerAdShowListener listener) {
        int i = stateIndex + 99;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            banner.setAdShowListener(listener);
            throw null;
        }
        banner.setAdShowListener(listener);
        stateIndex = (stateCounter + 67) % 128;
    }

    /**
     * Returns Moloco.INSTANCE typed as Object, so method-handler callers need no Moloco type.
     */
    private static Object getMolocoInstance() {
        stateIndex = (stateCounter + 43) % 128;
        Moloco molocoInstance = Moloco.INSTANCE;
        stateCounter = (stateIndex + 97) % 128;
        return molocoInstance;
    }

    /**
     * Public wrapper around getMolocoInstance with its own pair of parity checks. An even
     * stateCounter + 21 throws before the instance is returned.
     */
    public static Object getMoloco() {
        int i = stateCounter + 21;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            getMolocoInstance();
            throw null;
        }
        Object molocoInstance = getMolocoInstance();
        int i2 = stateCounter + 49;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return molocoInstance;
    }

    /**
     * Public wrapper around setShowListener. An odd stateIndex + 21 sets the listener and then
     * throws.
     */
    public static void bindShowListener(Banner banner, BannerAdShowListener adShowListener) {
        int i = stateIndex + 21;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            setShowListener(banner, adShowListener);
            throw null;
        }
        setShowListener(banner, adShowListener);
        stateCounter = (stateIndex + 117) % 128;
    }

    /**
     * Builds a new map on every call, so changing the returned map never affects later callers.
     * Each handler takes its arguments by position: the banner at index 0 and the listener at
     * index 1. A wrong type fails with ClassCastException, and a short list fails with
     * IndexOutOfBoundsException.
     */
    @Override
    public final Map<String, AdapterBase.MethodHandler> getMethodHandlers() {
        HashMap<String, AdapterBase.MethodHandler> hashMap = new HashMap<>();
        hashMap.put(decryptString("",
                        -1 - TextUtils.indexOf("", '0', 0, 0)).intern(),
                new AdapterBase.MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        // Ignores both args and context and always returns the singleton.
                        return MolocoAdapter.getMoloco();
                    }
                });
        int edgeLength = 23 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        // Addition binds tighter than the shift, so this computes (priority + 20) >> 6. Thread
        // priorities run from -20 to 19, so the sum is 0..39, the shift gives 0, and i is 4.
        int i = 4 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        hashMap.put(decodeString(edgeLength,
                        "",
                        true, i,
                        154 + (ViewConfiguration.getTouchSlop() >> 8)).intern(),
                new AdapterBase.MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        return MolocoAdapter.getShowListener(((Banner) args.get(0)));
                    }
                });
        int keyRepeatDelay = 23 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        // getMode(0) is 0 (UNSPECIFIED), so mode is 15.
        int mode = 15 + View.MeasureSpec.getMode(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        hashMap.put(decodeString(keyRepeatDelay, "", true, mode,
                        154 + (elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1)).intern(),
                new AdapterBase.MethodHandler() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        MolocoAdapter.bindShowListener(((Banner) args.get(0)), ((BannerAdShowListener) args.get(1)));
                        // bindShowListener returns nothing, so the handler reports null.
                        return null;
                    }
                });
        stateCounter = (stateIndex + 43) % 128;
        return hashMap;
    }

    /**
     * Holds StringDecoderState.lock for the whole decode, because index and offset are static
     * scratch fields that every caller shares. The loop starts at position 4 and XORs each
     * character with plaintext[index % 4] and with the low 16 bits of (index - 4) * cipherKey. For
     * example, position 6 uses plaintext[2] and 2 * cipherKey. The loop never writes the first
     * four characters, so they stay fixed as the repeating mask and are dropped from the result.
     */
    private static String decryptString(String encrypted, int maxLength) {
        char[] data = (encrypted != null ? encrypted.toCharArray() : null);
        synchronized (StringDecoderState.lock) {
            char[] plaintext = StringDecoderState.prepare(cipherKey, data, maxLength);
            StringDecoderState.index = 4;
            while (StringDecoderState.index < plaintext.length) {
                StringDecoderState.offset = (StringDecoderState.index - 4);
                plaintext[StringDecoderState.index] = ((char)
                        ((int) (plaintext[StringDecoderState.index] ^ plaintext[StringDecoderState.index % 4]
                                ^ (StringDecoderState.offset * cipherKey))));
                StringDecoderState.index++;
            }
            return new String(plaintext, 4, plaintext.length - 4);
        }
    }

    /**
     * Works in three steps under CharCipherState.lock. First it shifts every character by
     * shiftBase - cipherShift, wrapping modulo 65536 through the char cast. For example, 65 with
     * shiftBase 154 becomes 65 + 154 - 53 = 166. Next, if rotateAmount is positive, it rotates the
     * buffer left by that amount. Last, if doReverse is set, it reverses the buffer. encoded must
     * supply at least charCount characters, and rotateAmount must not exceed charCount, or the
     * reads or arraycopy throw.
     */
    private static String decodeString(int charCount, String encoded, boolean doReverse, int rotateAmount, int shiftBase) {
        char[] cipher = (encoded != null ? encoded.toCharArray() : null);
        synchronized (CharCipherState.lock) {
            char[] buffer = new char[charCount];
            CharCipherState.index = 0;
            while (CharCipherState.index < charCount) {
                CharCipherState.current = cipher[CharCipherState.index];
                buffer[CharCipherState.index] = ((char) (CharCipherState.current + shiftBase));
                buffer[CharCipherState.index] -= cipherShift;
                CharCipherState.index++;
            }
            if (rotateAmount > 0) {
                CharCipherState.rotation = rotateAmount;
                char[] temp = new char[charCount];
                System.arraycopy(buffer, 0, temp, 0, charCount);
                // The two copies do the left rotation: temp[0..r) moves to the end and temp[r..]
                // moves to the front. With r = 2, "abcde" becomes "cdeab", and a reverse
                // afterwards would give "baedc".
                System.arraycopy(temp, 0, buffer, charCount - CharCipherState.rotation, CharCipherState.rotation);
                System.arraycopy(temp, CharCipherState.rotation, buffer, 0, charCount - CharCipherState.rotation);
            }
            if (doReverse) {
                char[] reversed = new char[charCount];
                CharCipherState.index = 0;
                while (CharCipherState.index < charCount) {
                    reversed[CharCipherState.index] = buffer[charCount - CharCipherState.index - 1];
                    CharCipherState.index++;
                }
                buffer = reversed;
            }
            return new String(buffer);
        }
    }
}
