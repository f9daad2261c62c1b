/*
 * Exposes a set of Yandex Mobile Ads calls to the adapter layer inherited from AdapterBase.
 * resolveClass maps string keys to Yandex classes, getSdkVersion reports the library version, and
 * getMethodHandlers returns a map from string keys to handlers that unpack an argument list and
 * call the static wrappers. Each public wrapper hands off to a private method that makes the
 * single Yandex call. All keys are rebuilt at run time by decodeShifted or decodeMasked, which
 * keep their working state in static fields under a lock. Most methods also advance the static
 * counters cursorA and cursorB, and many test their parity to decide whether a call returns or
 * throws, so results depend on the order of earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final, so no subclass can change how keys map to classes and handlers; the prefix goes to
 * AdapterBase as given.
 */
public final class YandexAdsBridge extends AdapterBase {
    public YandexAdsBridge(String prefix) {
        super(prefix);
    }

    /**
     * Returns the ad unit id through readAdUnitId. From the initial cursorA of 1, counter is 108,
     * which is even, so the direct path runs. readAdUnitId then sees 20, and next is 30, both
     * even, so the id is returned.
     */
    public static String getAdUnitId(AdInfo info) {
        int counter = cursorA + 107;
        cursorB = counter % 128;
        if (counter % 2 != 0) {
            readAdUnitId(info);
            throw null;
        }
        String adUnitId = readAdUnitId(info);
        int next = cursorA + 29;
        cursorB = next % 128;
        if (next % 2 != 0) {
            int trap = 52 / 0;
        }
        return adUnitId;
    }

    /**
     * The only Yandex call on this path. A null info throws NullPointerException here, before the
     * parity check.
     */
    private static String readAdUnitId(AdInfo info) {
        cursorB = (cursorA + 7) % 128;
        String adUnitId = info.getAdUnitId();
        int counter = cursorA + 19;
        cursorB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return adUnitId;
    }

    /**
     * Reads the raw impression string. Traced from the initial counters: cursorB becomes 8, and
     * readRawData sets cursorB to 118 (even, so it returns). counter is then 118 + 101 = 219, so
     * cursorA becomes 91, and the odd value lets the string through.
     */
    public static String getRawData(ImpressionData data) {
        cursorB = (cursorA + 7) % 128;
        String rawData = readRawData(data);
        // Uses cursorB as readRawData left it, so the outcome depends on the callee's update as
        // well as on the value seen at entry.
        int counter = cursorB + 101;
        cursorA = counter % 128;
        if (counter % 2 == 0) {
            int trap = 82 / 0;
        }
        return rawData;
    }

    private static String readRawData(ImpressionData data) {
        int counter = cursorA + 117;
        cursorB = counter % 128;
        // parity is captured before getRawData runs, so the raw data is read on both sides of the
        // later check.
        int parity = counter % 2;
        String rawData = data.getRawData();
        if (parity != 0) {
            int trap = 5 / 0;
        }
        return rawData;
    }

    /**
     * Installs a video event listener. With cursorA at 1 the counter is 122 and parity is 0, so
     * the call returns normally after the listener is set.
     */
    public static void setVideoListener(VideoController controller, VideoEventListener listener) {
        int counter = cursorA + 121;
        cursorB = counter % 128;
        int parity = counter % 2;
        applyVideoListener(controller, listener);
        if (parity != 0) {
            int trap = 89 / 0;
        }
    }

    /**
     * Both cursorB writes derive from cursorA, which this method leaves untouched, so the second
     * write simply replaces the first.
     */
    private static void applyVideoListener(VideoController controller, VideoEventListener listener) {
        cursorB = (cursorA + 39) % 128;
        controller.setVideoEventListener(listener);
        cursorB = (cursorA + 35) % 128;
    }

    /**
     * No parity check on this path: the listener always reaches the view. Starting from cursorB 0,
     * the counters end as cursorA 9 and cursorB 32.
     */
    public static void setBannerListener(BannerAdView view, BannerAdEventListener listener) {
        cursorA = (cursorB + 63) % 128;
        applyBannerListener(view, listener);
        cursorB = (cursorA + 23) % 128;
    }

    private static void applyBannerListener(BannerAdView view, BannerAdEventListener listener) {
        cursorA = (cursorB + 107) % 128;
        view.setBannerAdEventListener(listener);
        cursorA = (cursorB + 9) % 128;
    }

    /**
     * Returns the AdInfo of an interstitial. From cursorB 0 the counter is 13, which is odd, so
     * the direct return runs. readInterstitialInfo then leaves cursorB at 4, since 13 + 119 = 132
     * and 132 mod 128 is 4.
     */
    public static AdInfo getInterstitialInfo(InterstitialAd ad) {
        int counter = cursorB + 13;
        cursorA = counter % 128;
        if (counter % 2 == 0) {
            readInterstitialInfo(ad);
            throw null;
        }
        return readInterstitialInfo(ad);
    }

    private static AdInfo readInterstitialInfo(InterstitialAd ad) {
        cursorB = (cursorA + 17) % 128;
        AdInfo info = ad.getInfo();
        cursorB = (cursorA + 119) % 128;
        return info;
    }

    /**
     * Sets the interstitial listener, then checks parity twice. Both parity and next come from
     * cursorB, which applyInterstitialListener does not change. From cursorB 0 they are 89 and 87,
     * both odd, so the call returns.
     */
    public static void setInterstitialListener(
            InterstitialAd ad, InterstitialAdEventListener listener
    ) {
        int counter = cursorB + 89;
        cursorA = counter % 128;
        int parity = counter % 2;
        // The listener is applied before either parity check, so it is already installed whichever
        // branch follows.
        applyInterstitialListener(ad, listener);
        if (parity == 0) {
            throw null;
        }
        int next = cursorB + 87;
        cursorA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private static void applyInterstitialListener(InterstitialAd ad, InterstitialAdEventListener listener) {
        cursorA = (cursorB + 47) % 128;
        ad.setAdEventListener(listener);
        // counter uses cursorB from entry; with cursorB 0 it is 111, which is odd.
        int counter = cursorB + 111;
        cursorA = counter % 128;
        if (counter % 2 == 0) {
            int trap = 93 / 0;
        }
    }

    /**
     * Returns the reward amount; the handler boxes the int to Integer. From cursorA 1, counter is
     * 120 (even, so it continues) and readRewardAmount sees 100 and returns. next is then 100 + 87
     * = 187, so cursorA becomes 59, and the odd value returns the amount.
     */
    public static int getRewardAmount(Reward reward) {
        int counter = cursorA + 119;
        cursorB = counter % 128;
        if (counter % 2 != 0) {
            readRewardAmount(reward);
            throw null;
        }
        int amount = readRewardAmount(reward);
        int next = cursorB + 87;
        cursorA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return amount;
    }

    private static int readRewardAmount(Reward reward) {
        int counter = cursorA + 99;
        cursorB = counter % 128;
        // getAmount is called on both branches; only the even branch returns its value.
        if (counter % 2 != 0) {
            reward.getAmount();
            throw null;
        }
        return reward.getAmount();
    }

    /**
     * From cursorB 0 the counter is 125, which is odd, so readRewardType is called once and its
     * result returned.
     */
    public static String getRewardType(Reward reward) {
        int counter = cursorB + 125;
        cursorA = counter % 128;
        if (counter % 2 == 0) {
            readRewardType(reward);
            throw null;
        }
        return readRewardType(reward);
    }

    /**
     * With cursorB 0 the counter is 15, which is odd, so the result of getType is returned.
     */
    private static String readRewardType(Reward reward) {
        int counter = cursorB + 15;
        cursorA = counter % 128;
        if (counter % 2 == 0) {
            reward.getType();
            throw null;
        }
        return reward.getType();
    }

    /**
     * Returns the AdInfo of a rewarded ad. From cursorB 0, counter 93 is odd. readRewardedInfo
     * then sets cursorA to 85 and cursorB to 26, since 85 + 69 = 154 and 154 mod 128 is 26.
     * cursorA ends as 91.
     */
    public static AdInfo getRewardedInfo(RewardedAd ad) {
        int counter = cursorB + 93;
        cursorA = counter % 128;
        if (counter % 2 == 0) {
            readRewardedInfo(ad);
            throw null;
        }
        AdInfo info = readRewardedInfo(ad);
        cursorA = (cursorB + 65) % 128;
        return info;
    }

    private static AdInfo readRewardedInfo(RewardedAd ad) {
        cursorA = (cursorB + 85) % 128;
        AdInfo info = ad.getInfo();
        // This check reads the cursorA just set above, so it depends on cursorB at entry: cursorB
        // 0 gives 85 + 69 = 154, which is even.
        int counter = cursorA + 69;
        cursorB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return info;
    }

    /**
     * Sets the rewarded listener. The final parity test uses cursorB as applyRewardedListener left
     * it. From the initial counters that is 44, giving 135 and cursorA 7, which is odd, so nothing
     * throws.
     */
    public static void setRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
        cursorB = (cursorA + 107) % 128;
        applyRewardedListener(ad, listener);
        int counter = cursorB + 91;
        cursorA = counter % 128;
        if (counter % 2 == 0) {
            int trap = 86 / 0;
        }
    }

    private static void applyRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
        int counter = cursorA + 99;
        cursorB = counter % 128;
        // parity comes from cursorA + 99 before the listener call; cursorA 1 gives 100, which is
        // even.
        int parity = counter % 2;
        ad.setAdEventListener(listener);
        if (parity != 0) {
            int trap = 77 / 0;
        }
        cursorB = (cursorA + 43) % 128;
    }

    /**
     * Returns the URL of a media file. From cursorB 0, cursorA becomes 43 and readMediaFileUrl
     * computes 96 (even), setting cursorB to 96. Then 96 + 55 = 151 gives cursorA 23, which is
     * odd, so the URL is returned.
     */
    public static String getMediaFileUrl(MediaFile media) {
        cursorA = (cursorB + 43) % 128;
        String url = readMediaFileUrl(media);
        int counter = cursorB + 55;
        cursorA = counter % 128;
        if (counter % 2 == 0) {
            int trap = 77 / 0;
        }
        return url;
    }

    private static String readMediaFileUrl(MediaFile media) {
        int counter = cursorA + 53;
        cursorB = counter % 128;
        // getUrl runs on both branches; the branch taken only decides whether its value is
        // returned.
        if (counter % 2 != 0) {
            media.getUrl();
            throw null;
        }
        return media.getUrl();
    }

    /**
     * Returns the MediaFile of a video ad. From cursorA 1, cursorB becomes 88 and
     * readVideoMediaFile computes 201, so cursorA is 73 and the odd value returns the file.
     * cursorB then becomes 78, and 78 + 111 = 189 leaves cursorA at 61, which is odd.
     */
    public static MediaFile getVideoMediaFile(VideoAd ad) {
        cursorB = (cursorA + 87) % 128;
        MediaFile mediaFile = readVideoMediaFile(ad);
        int counter = cursorB + 111;
        cursorA = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return mediaFile;
    }

    private static MediaFile readVideoMediaFile(VideoAd ad) {
        int counter = cursorB + 113;
        cursorA = counter % 128;
        if (counter % 2 == 0) {
            ad.getMediaFile();
            throw null;
        }
        MediaFile mediaFile = ad.getMediaFile();
        cursorB = (cursorA + 5) % 128;
        return mediaFile;
    }

    /**
     * Returns the info string of a video ad. parity is taken from cursorB + 31 before
     * readVideoInfo runs. readVideoInfo changes only cursorA, so from cursorB 0 both checks see
     * odd values (31 and 11) and the string is returned.
     */
    public static String getVideoInfo(VideoAd ad) {
        int counter = cursorB + 31;
        cursorA = counter % 128;
        int parity = counter % 2;
        String info = readVideoInfo(ad);
        if (parity == 0) {
            int trap = 8 / 0;
        }
        return info;
    }

    private static String readVideoInfo(VideoAd ad) {
        cursorA = (cursorB + 95) % 128;
        String info = ad.getInfo();
        int counter = cursorB + 11;
        cursorA = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return info;
    }

    // Maps an encoded class key to the Yandex Mobile Ads class it stands for.
    @Override
    public final Class resolveClass(String name) {
        // Works in two stages. The hash of name picks one candidate key, and equals against that
        // rebuilt key confirms the match and sets match. A name whose hash hits a case but whose
        // text differs gets -1, and so does any unlisted hash. A null name throws
        // NullPointerException here.
        int hashCode = name.hashCode();
        // match starts at 1, so a case that breaks without assigning it still selects a class.
        int match = 1;
        switch (hashCode) {
            case -1850459313:
                {
                    // The length, rotation and offset given to decodeShifted are computed from
                    // platform calls on constant inputs each time a key is checked, rather than
                    // stored.
                    int length = 5 - TextUtils.lastIndexOf("", '0', 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decodeShifted(length, "", true,
                            5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            144 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        match = 14;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -1836618638:
                {
                    int length = AndroidCharacter.getMirror('0') - 38;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeShifted(length, "", false,
                            2 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                            (ViewConfiguration.getTouchSlop() >> 8) + 144).intern())) {
                        match = 0;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -1666698098:
                if (name.equals(decodeShifted(9 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        "", false, 9 - Color.blue(0),
                        140 - Color.red(0)).intern())) {
                    // Some matching cases also advance a counter; these writes never change match.
                    cursorB = (cursorA + 19) % 128;
                    match = 6;
                    break;
                }
                match = -1;
                break;
            case -1401317165:
                // Cases using decodeMasked take their key from tableChars rather than from a
                // source string.
                if (name.equals(decodeMasked("",
                        true, new int[]{}).intern())) {
                    match = 10;
                    break;
                }
                match = -1;
                break;
            case -1338246468:
                {
                    int length = 41 - View.getDefaultSize(0, 0);
                    int rotation = 25 - TextUtils.getTrimmedLength("");
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeShifted(length,
                            "",
                            true, rotation, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 139).intern())) {
                        match = 8;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -1139615429:
                {
                    int length = 39 - View.resolveSize(0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decodeShifted(length,
                            "",
                            false, 32 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            View.MeasureSpec.getMode(0) + 140).intern())) {
                        // Either parity resolves to AdActivity. An odd counter sets match 0 and an
                        // even one keeps the initial 1, and both map to AdActivity below. From
                        // cursorA 1 the counter is 52, which keeps 1.
                        int counter = cursorA + 51;
                        cursorB = counter % 128;
                        if (counter % 2 != 0) {
                            match = 0;
                        }
                        break;
                    }
                    match = -1;
                    break;
                }
            case -1115843213:
                if (name.equals(decodeShifted(14 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        "", true,
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1, Color.argb(0, 0, 0, 0) + 146).intern())) {
                    cursorB = (cursorA + 3) % 128;
                    match = 5;
                    break;
                }
                match = -1;
                break;
            case -650052115:
                if (name.equals(decodeMasked(null, true, new int[]{}).intern())) {
                    // Chains two updates: cursorA becomes cursorB + 49, and cursorB is then
                    // derived from that new cursorA plus 37.
                    cursorB = ((cursorA = (cursorB + 49) % 128) + 37) % 128;
                    match = 17;
                    break;
                }
                match = -1;
                break;
            case -610771047:
                {
                    int length = 9 - TextUtils.indexOf("", '0', 0);
                    int rotation = 2 - TextUtils.getOffsetBefore("", 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decodeShifted(length, "", false, rotation,
                            143 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                            .intern())) {
                        match = 20;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -609786639:
                if (name.equals(decodeMasked("", false, new int[]{})
                        .intern())) {
                    match = 15;
                    break;
                }
                match = -1;
                break;
            case -572702516:
                if (name.equals(decodeShifted(Color.argb(0, 0, 0, 0) + 9, "", true,
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 9,
                        144 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    match = 3;
                    break;
                }
                match = -1;
                break;
            case -564429827:
                {
                    int length = 23 - ExpandableListView.getPackedPositionGroup(0L);
                    int rotation = 23 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeShifted(length,
                            "",
                            false, rotation, 144 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                            .intern())) {
                        // An odd counter selects 16, RewardedAdEventListener. An even one selects
                        // 47, which the second switch does not list, so null is returned. From
                        // cursorB 0 the counter is 7, giving 16.
                        int counter = cursorB + 7;
                        cursorA = counter % 128;
                        match = counter % 2 == 0 ? 47 : 16;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -150968480:
                if (name.equals(decodeShifted(9 - (ViewConfiguration.getScrollBarSize() >> 8),
                        "", false, View.MeasureSpec.makeMeasureSpec(0, 0) + 7,
                        139 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    match = 18;
                    break;
                }
                match = -1;
                break;
            case 308060116:
                if (name.equals(decodeMasked("", false,
                        new int[]{}).intern())) {
                    match = 7;
                    break;
                }
                match = -1;
                break;
            case 320151695:
                // The test is inverted but has the same effect as the other cases: a mismatch
                // gives -1 and a match gives 12.
                if (!name.equals(decodeMasked(null, true, new int[]{}).intern())) {
                    match = -1;
                    break;
                }
                match = 12;
                break;
            case 871099991:
                if (name.equals(decodeShifted(15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        "", false,
                        3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), Gravity.getAbsoluteGravity(0, 0) + 147)
                        .intern())) {
                    cursorB = (cursorA + 43) % 128;
                    match = 9;
                    break;
                }
                match = -1;
                break;
            case 957243679:
                if (name.equals(decodeMasked("",
                        true, new int[]{}).intern())) {
                    // Same pattern: odd gives 11, BannerAdEventListener, and even gives 36, which
                    // falls to the default and returns null. cursorB 0 gives 113, which is odd.
                    int counter = cursorB + 113;
                    cursorA = counter % 128;
                    match = counter % 2 == 0 ? 36 : 11;
                    break;
                }
                match = -1;
                break;
            case 1228411167:
                if (name.equals(decodeShifted(26 - TextUtils.indexOf("", '0', 0),
                        "",
                        false, 18 - View.combineMeasuredStates(0, 0), android.os.Process.getGidForName("") + 147)
                        .intern())) {
                    match = 13;
                    break;
                }
                match = -1;
                break;
            case 1955530641:
                {
                    int length = TextUtils.indexOf("", "") + 6;
                    int rotation = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decodeShifted(length, "", false, rotation,
                            137 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                        cursorB = (cursorA + 105) % 128;
                        match = 2;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 1955869213:
                if (name.equals(decodeShifted((ViewConfiguration.getLongPressTimeout() >> 16) + 6,
                        "", false, TextUtils.getOffsetAfter("", 0) + 1,
                        (ViewConfiguration.getTouchSlop() >> 8) + 140).intern())) {
                    cursorB = (cursorA + 69) % 128;
                    match = 4;
                    break;
                }
                match = -1;
                break;
            case 2117435870:
                if (name.equals(decodeMasked("", true, new int[]{}).intern())) {
                    match = 19;
                    break;
                }
                match = -1;
                break;
            default:
                match = -1;
                break;
        }
        // Maps match to a class. The pairs 0/1 and 7/8 share a class, so two different keys can
        // resolve to the same type. -1 and any unlisted value return null, which callers must
        // handle.
        switch (match) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            default:
                return null;
        }
    }

    /**
     * Reports the Yandex library version. From cursorB 0, cursorA becomes 69 and then counter is
     * 65, which is odd, so the version string is returned.
     */
    @Override
    public final String getSdkVersion() {
        cursorA = (cursorB + 69) % 128;
        String libraryVersion = MobileAds.getLibraryVersion();
        int counter = cursorB + 65;
        cursorA = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return libraryVersion;
    }

    @Override
    public final Map<String, MethodHandler> getMethodHandlers() {
        // A new map is built on every call. HashMap.put replaces any entry with an equal key, so a
        // handler stays reachable only if its rebuilt key differs from every key put after it.
        Map<String, MethodHandler> handlers = new HashMap<>();
        // Each handler casts args.get(0), and args.get(1) for setters, to the expected Yandex
        // type. A short list throws IndexOutOfBoundsException and a wrong type throws
        // ClassCastException before the wrapper runs.
        handlers.put(decodeMasked("", false, new int[]{}).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                // A null first element passes the cast and reaches the wrapper, where the Yandex
                // call on it throws NullPointerException.
                AdInfo ad = (AdInfo) args.get(0);
                return YandexAdsBridge.getAdUnitId(ad);
            }
        });
        handlers.put(decodeMasked("", true, new int[]{}).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                ImpressionData data = (ImpressionData) args.get(0);
                return YandexAdsBridge.getRawData(data);
            }
        });
        handlers.put(decodeMasked("", true, new int[]{}).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                VideoController controller = (VideoController) args.get(0);
                VideoEventListener listener = (VideoEventListener) args.get(1);
                YandexAdsBridge.setVideoListener(controller, listener);
                // Setter handlers return null, since the wrapped call has no result.
                return null;
            }
        });
        handlers.put(decodeMasked("", true, new int[]{}).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                InterstitialAd ad = (InterstitialAd) args.get(0);
                return YandexAdsBridge.getInterstitialInfo(ad);
            }
        });
        handlers.put(decodeMasked("", true, new int[]{}).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                Reward reward = (Reward) args.get(0);
                // The int result is boxed to Integer to fit the Object return type.
                return YandexAdsBridge.getRewardAmount(reward);
            }
        });
        handlers.put(decodeMasked("", true, new int[]{}).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                Reward reward = (Reward) args.get(0);
                return YandexAdsBridge.getRewardType(reward);
            }
        });
        handlers.put(decodeMasked("", true, new int[]{}).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                RewardedAd ad = (RewardedAd) args.get(0);
                return YandexAdsBridge.getRewardedInfo(ad);
            }
        });
        // This key and the following ones are built with decodeShifted, from arguments computed by
        // ViewConfiguration and other platform calls.
        handlers.put(decodeShifted(26 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                "",
                true, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 17,
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 145).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                RewardedAd ad = (RewardedAd) args.get(0);
                RewardedAdEventListener listener = (RewardedAdEventListener) args.get(1);
                YandexAdsBridge.setRewardedListener(ad, listener);
                return null;
            }
        });
        // These locals only feed the decodeShifted call for the interstitial listener key; the
        // same holds for the locals before the media and video keys.
        int interstitialKeyLength = 30 - View.getDefaultSize(0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        handlers.put(decodeShifted(interstitialKeyLength,
                "",
                false, 29 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                MotionEvent.axisFromString("") + 148).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                InterstitialAd ad = (InterstitialAd) args.get(0);
                InterstitialAdEventListener listener = (InterstitialAdEventListener) args.get(1);
                YandexAdsBridge.setInterstitialListener(ad, listener);
                return null;
            }
        });
        int mediaKeyLength = 15 - View.getDefaultSize(0, 0);
        int mediaKeyRotation = View.resolveSizeAndState(0, 0, 0) + 11;
        float minVolume = AudioTrack.getMinVolume();
        handlers.put(decodeShifted(mediaKeyLength, "", true, mediaKeyRotation,
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 142).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                MediaFile media = (MediaFile) args.get(0);
                return YandexAdsBridge.getMediaFileUrl(media);
            }
        });
        handlers.put(decodeShifted(19 - View.MeasureSpec.getMode(0),
                "",
                false, 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                140 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                VideoAd ad = (VideoAd) args.get(0);
                return YandexAdsBridge.getVideoMediaFile(ad);
            }
        });
        int videoKeyLength = 14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int videoKeyRotation = 9 - Color.alpha(0);
        float complexToFloat = TypedValue.complexToFloat(0);
        handlers.put(decodeShifted(videoKeyLength, "", false, videoKeyRotation,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 141).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                VideoAd ad = (VideoAd) args.get(0);
                return YandexAdsBridge.getVideoInfo(ad);
            }
        });
        handlers.put(decodeMasked("", true, new int[]{}).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                BannerAdView view = (BannerAdView) args.get(0);
                BannerAdEventListener listener = (BannerAdEventListener) args.get(1);
                YandexAdsBridge.setBannerListener(view, listener);
                return null;
            }
        });

        // Runs after all handlers are registered and has no effect on the returned map.
        cursorB = (cursorA + 73) % 128;
        return handlers;
    }

    // Rebuilds a string from the character table: optional bit mask, rotation, reversal and shift.
    private static String decodeMasked(String mask, boolean reverse, int[] params) {
        // params holds start, length, shift and rotation, in that order, and selects a slice of
        // tableChars. Anything thrown inside the try, including a checked encoding exception from
        // getBytes, is passed through rethrow unchanged.
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            // The lock is needed because the loop index lives in the static
            // MaskedDecoderState.index; without it, concurrent decodes would overwrite each
            // other's position.
            synchronized (MaskedDecoderState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = tableChars;
                char[] chars = new char[length];
                // start + length must lie within tableChars, or arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(table, start, chars, 0, length);
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    MaskedDecoderState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = MaskedDecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        // Each output char is twice the table char, plus the mask bit, minus the
                        // previous output char, so each step depends on the one before. Example:
                        // chars {3, 5} with mask bytes {1, 0} give 6 + 1 - 0 = 7, then 10 - 7 = 3.
                        // The mask must have at least length bytes.
                        if (maskBytes[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        index++;
                        MaskedDecoderState.index = index;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places. For abcde with rotation 2, head is 3, so
                // copy[0..2) goes to the end and copy[2..5) to the front, giving cdeab. A rotation
                // larger than length makes head negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int head = length - rotation;
                    System.arraycopy(copy, 0, chars, head, rotation);
                    System.arraycopy(copy, rotation, chars, 0, head);
                }
                // Reversal comes after rotation, and the order matters: abcde rotated by 2 and
                // then reversed is baedc, while reversing first would give cbaed.
                if (reverse) {
                    char[] reversed = new char[length];
                    MaskedDecoderState.index = 0;
                    while (true) {
                        int index = MaskedDecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        MaskedDecoderState.index = index;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    MaskedDecoderState.index = 0;
                    while (true) {
                        int index = MaskedDecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        // Subtracts params[2], the same value as shift, from every char. Because
                        // the subtraction is per character, it gives the same result before or
                        // after the reordering steps.
                        chars[index] -= params[2];
                        index++;
                        MaskedDecoderState.index = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Propagates the original Throwable as is; callers see the real exception type, not a
            // wrapper.
            throw rethrow(thrown);
        }
    }

    // Rebuilds a string by offsetting each character, then optionally rotating and reversing it.
    private static String decodeShifted(int length, String source, boolean reverse, int rotation, int offset) {
        // source must hold at least length chars, because indices 0 to length - 1 are read. A null
        // source with a positive length throws NullPointerException in the loop.
        char[] sourceChars = source != null ? source.toCharArray() : null;
        // All loop state is in static ShiftedDecoderState fields, so the lock makes concurrent
        // callers decode one at a time.
        synchronized (ShiftedDecoderState.lock) {
            char[] chars = new char[length];
            ShiftedDecoderState.index = 0;
            while (true) {
                int index = ShiftedDecoderState.index;
                if (index >= length) {
                    break;
                }
                ShiftedDecoderState.current = sourceChars[index];
                // Each char becomes source char + offset - seedOffset, cut to 16 bits by the char
                // casts. Example: source char 100 with offset 140 gives 240, then 240 - 43 = 197.
                chars[ShiftedDecoderState.index] = (char) (ShiftedDecoderState.current + offset);
                int position = ShiftedDecoderState.index;
                chars[position] -= seedOffset;
                ShiftedDecoderState.index = position + 1;
            }
            // A left rotation as in decodeMasked, applied after the offset step. The amount is
            // stored in ShiftedDecoderState.rotation and read back for both copies.
            if (rotation > 0) {
                ShiftedDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int tail = ShiftedDecoderState.rotation;
                System.arraycopy(copy, 0, chars, length - tail, tail);
                int head = ShiftedDecoderState.rotation;
                System.arraycopy(copy, head, chars, 0, length - head);
            }
            // Reversal runs last, after rotation, so the reverse and rotation arguments in callers
            // assume this order.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftedDecoderState.index = 0;
                while (true) {
                    int index = ShiftedDecoderState.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = chars[length - index - 1];
                    index++;
                    ShiftedDecoderState.index = index;
                }
                chars = reversed;
            }
            return new String(chars);
        }
    }
    /**
     * Subtracted from every char that decodeShifted produces; changing it changes every key built
     * that way.
     */
    private static int seedOffset = 43;
    /**
     * Character table that decodeMasked slices by the start and length in params.
     */
    private static char[] tableChars = {};

    /**
     * Shared counters, kept in 0 to 127 by the mod 128 in every update and starting at 1 and 0.
     * Many methods branch on the parity of a sum of these, and one side of each branch throws, so
     * the outcome of a call depends on the values earlier calls left.
     */
    private static int cursorA = 1;
    private static int cursorB = 0;

    /**
     * Throws the given Throwable unchanged while its return type is RuntimeException, so callers
     * can write throw rethrow(t) for checked exceptions without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable localThrowable) throws T {throw((T)localThrowable);}
}
