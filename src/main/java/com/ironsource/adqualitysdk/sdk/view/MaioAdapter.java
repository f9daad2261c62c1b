package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends AdapterBase {
    private static int write = 1;
    private static int read;
    private static char window = '\u0006';
    private static char[] map = {};

    // Decodes a string by pairwise lookup in a square substitution table.
    private static String decodeString(int length, byte difference, String msg) {
        char[] chars = msg != null ? msg.toCharArray() : null;
        String result;
        synchronized (DecoderStateF.lock) {
            char[] table = map;
            char c = window;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - difference);
            }
            if (length > 1) {
                DecoderStateF.index = 0;
                while (true) {
                    int current = DecoderStateF.index;
                    if (current >= length) {
                        break;
                    }
                    DecoderStateF.c1 = chars[current];
                    DecoderStateF.c2 = chars[DecoderStateF.index + 1];
                    if (DecoderStateF.c1 == DecoderStateF.c2) {
                        out[DecoderStateF.index] = (char) (DecoderStateF.c1 - difference);
                        out[DecoderStateF.index + 1] = (char) (DecoderStateF.c2 - difference);
                    } else {
                        DecoderStateF.row1 = DecoderStateF.c1 / c;
                        DecoderStateF.col1 = DecoderStateF.c1 % c;
                        DecoderStateF.row2 = DecoderStateF.c2 / c;
                        DecoderStateF.col2 = DecoderStateF.c2 % c;
                        if (DecoderStateF.col1 == DecoderStateF.col2) {
                            DecoderStateF.row1 = Strings.DecoderMath.wrapIndex(DecoderStateF.row1, c, 1, c);
                            DecoderStateF.row2 = Strings.DecoderMath.wrapIndex(DecoderStateF.row2, c, 1, c);
                            int first = DecoderStateF.row1 * c + DecoderStateF.col1;
                            int second = DecoderStateF.row2 * c + DecoderStateF.col2;
                            int position = DecoderStateF.index;
                            out[position] = table[first];
                            out[position + 1] = table[second];
                        } else if (DecoderStateF.row1 == DecoderStateF.row2) {
                            DecoderStateF.col1 = Strings.DecoderMath.wrapIndex(DecoderStateF.col1, c, 1, c);
                            DecoderStateF.col2 = Strings.DecoderMath.wrapIndex(DecoderStateF.col2, c, 1, c);
                            int first = DecoderStateF.row1 * c + DecoderStateF.col1;
                            int second = DecoderStateF.row2 * c + DecoderStateF.col2;
                            int position = DecoderStateF.index;
                            out[position] = table[first];
                            out[position + 1] = table[second];
                        } else {
                            int first = DecoderStateF.row1 * c + DecoderStateF.col2;
                            int second = DecoderStateF.row2 * c + DecoderStateF.col1;
                            int position = DecoderStateF.index;
                            out[position] = table[first];
                            out[position + 1] = table[second];
                        }
                    }
                    DecoderStateF.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

    @Override
    public final String getSdkVersion() {
        int counter = read + 55;
        write = counter % 128;
        if (counter % 2 == 0) {
            MaioAds.getSdkVersion();
            throw null;
        }
        return MaioAds.getSdkVersion();
    }

    private static void setMaioAdsListenerInternal(MaioAdsListenerInterface listener) {
        write = (read + 21) % 128;
        MaioAds.setMaioAdsListener(listener);
        int counter = read + 119;
        write = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface listener) {
        write = (read + 9) % 128;
        setMaioAdsListenerInternal(listener);
        int counter = read + 111;
        write = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    public MaioAdapter(String name) {
        super(name);
    }

    @Override
    public final Class resolveClass(String className) {
        int counter = write + 99;
        read = counter % 128;
        int caseIndex = 2;
        if (counter % 2 != 0) {
            className.hashCode();
            throw null;
        }
        switch (className.hashCode()) {
            case -1799290762:
                if (className.equals(decodeString(7 - View.resolveSizeAndState(0, 0, 0),
                        (byte) (ExpandableListView.getPackedPositionChild(0L) + 33),
                        "").intern())) {
                    read = (write + 103) % 128;
                    caseIndex = 0;
                    break;
                }
                caseIndex = -1;
                break;
            case -1455130644:
                {
                    if (!className.equals(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 40,
                            (byte) (103 - Color.red(0)),
                            "")
                            .intern())) {
                        caseIndex = -1;
                        break;
                    }
                    int next = write + 83;
                    read = next % 128;
                    if (next % 2 != 0) {
                        caseIndex = 3;
                    }
                    break;
                }
            case -1303622385:
                if (className.equals(decodeString(Drawable.resolveOpacity(0, 0) + 24, (byte) (Color.argb(0, 0, 0, 0) + 122),
                        "")
                        .intern())) {
                    caseIndex = 7;
                    break;
                }
                caseIndex = -1;
                break;
            case -1069735125:
                {
                    int length = 15 - KeyEvent.normalizeMetaState(0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (className.equals(decodeString(length, (byte) (33 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                            "").intern())) {
                        caseIndex = 5;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case -278703286:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (className.equals(decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14,
                            (byte) (Color.argb(0, 0, 0, 0) + 79),
                            "").intern())) {
                        int next = write + 95;
                        read = next % 128;
                        caseIndex = next % 2 != 0 ? 32 : 6;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 357386522:
                {
                    int length = 19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (className.equals(decodeString(length, (byte) (10 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                            "")
                            .intern())) {
                        caseIndex = 3;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 1819361677:
                if (className.equals(decodeString(TextUtils.indexOf("", "") + 20,
                        (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 2),
                        "")
                        .intern())) {
                    write = (read + 91) % 128;
                    caseIndex = 1;
                    break;
                }
                caseIndex = -1;
                break;
            case 1914325723:
                if (className.equals(decodeString(39 - KeyEvent.keyCodeFromString(""),
                        (byte) (99 - (ViewConfiguration.getScrollBarSize() >> 8)),
                        "")
                        .intern())) {
                    caseIndex = 4;
                    break;
                }
                caseIndex = -1;
                break;
            default:
                caseIndex = -1;
                break;
        }
        switch (caseIndex) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                {
                    Class<MaioAdsListenerInterface> listenerClass = MaioAdsListenerInterface.class;
                    read = (write + 99) % 128;
                    return listenerClass;
                }
            default:
                return null;
        }
    }

    @Override
    public final Map<String, AdapterBase.MethodHandler> getMethodHandlers() {
        HashMap<String, AdapterBase.MethodHandler> handlers = new HashMap<>();
        handlers.put(decodeString(66 - AndroidCharacter.getMirror('0'), (byte) (69 - TextUtils.indexOf("", "", 0)),
                "").intern(),
                new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                MaioAdapter.setMaioAdsListener((MaioAdsListenerInterface) list.get(0));
                return null;
            }
        });
        int counter = write + 61;
        read = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return handlers;
    }
}
