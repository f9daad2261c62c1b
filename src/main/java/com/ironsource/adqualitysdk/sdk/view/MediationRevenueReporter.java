package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.util.Collections;

import org.json.JSONObject;

public final class MediationRevenueReporter {
    // Control-flow counters; their parity decides some branches below.
    private static int branchCounter = 1;
    private static int stepCounter;

    // Lookup tables and offsets used by the string decoders.
    private static char[] charTable = {};
    private static int lengthBias = 121;
    private static byte[] keyBytes = {};
    private static int tableBase = 832419595;
    private static int charOffset = 277;
    private static short[] keyShorts;
    private static boolean useByteInput = true;
    private static boolean useCharInput = true;
    private static int firstCharBias = -2111482668;
    private final AdQualityController delegate;
    private boolean enabled;

    public MediationRevenueReporter(AdQualityController adQualityController) {
        delegate = adQualityController;
        ActivityTracker.getInstance().register(new ActivityDestroyHandler(this));
    }

    // Decodes a string by reading the input backwards through the character table.
    private static String decode(int offset, String charsText, int[] codes, String bytesText) {
        try {
            byte[] bytes = bytesText != null ? bytesText.getBytes("") : null;
            char[] chars = charsText != null ? charsText.toCharArray() : null;
            String result;
            synchronized (DecodeState2.lock) {
                boolean fromBytes = useByteInput;
                char[] table = charTable;
                int shift = charOffset;
                if (fromBytes) {
                    char[] out = new char[bytes.length];
                    DecodeState2.length = out.length;
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        int position = DecodeState2.index;
                        out[position] = (char) (table[bytes[(DecodeState2.length - 1) - position] + offset] - shift);
                        DecodeState2.index++;
                    }
                    result = new String(out);
                } else {
                    if (useCharInput) {
                        char[] out = new char[chars.length];
                        DecodeState2.length = out.length;
                        DecodeState2.index = 0;
                        while (DecodeState2.index < DecodeState2.length) {
                            int position = DecodeState2.index;
                            out[position] = (char) (table[chars[(DecodeState2.length - 1) - position] - offset] - shift);
                            DecodeState2.index++;
                        }
                        result = new String(out);
                    } else {
                        char[] out = new char[codes.length];
                        DecodeState2.length = out.length;
                        DecodeState2.index = 0;
                        while (DecodeState2.index < DecodeState2.length) {
                            int position = DecodeState2.index;
                            out[position] = (char) (table[codes[(DecodeState2.length - 1) - position] - offset] - shift);
                            DecodeState2.index++;
                        }
                        result = new String(out);
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static AdQualityController getDelegate(MediationRevenueReporter reporter) {
        int step = stepCounter;
        branchCounter = (step + 13) % 128;
        AdQualityController adQualityController = reporter.delegate;
        int next = step + 61;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return adQualityController;
    }

    // Decodes a string where each character is the previous one plus a masked key delta.
    private static String decodeDelta(short shift, int start, int firstChar, byte mask, int lengthOffset) {
        String result;
        synchronized (CipherState.lock) {
            StringBuilder sb = new StringBuilder();
            int bias = lengthBias;
            int length = bias + lengthOffset;
            char wrapped = 0;
            if (length == -1) {
                wrapped = 1;
            }
            if (wrapped != 0) {
                byte[] bytes = keyBytes;
                if (bytes != null) {
                    length = (byte) (bytes[tableBase + start] + bias);
                } else {
                    length = (short) (keyShorts[tableBase + start] + bias);
                }
            }
            if (length > 0) {
                CipherState.pos = ((start + length) - 2) + tableBase + wrapped;
                CipherState.mask = mask;
                CipherState.current = (char) (firstChar + firstCharBias);
                sb.append(CipherState.current);
                CipherState.previous = CipherState.current;
                CipherState.counter = 1;
                while (CipherState.counter < length) {
                    char previous;
                    short delta;
                    byte[] bytes = keyBytes;
                    if (bytes != null) {
                        byte keyByte = bytes[CipherState.pos];
                        CipherState.pos--;
                        previous = CipherState.previous;
                        delta = (byte) (keyByte + shift);
                        mask = CipherState.mask;
                    } else {
                        short keyShort = keyShorts[CipherState.pos];
                        CipherState.pos--;
                        previous = CipherState.previous;
                        delta = (short) (keyShort + shift);
                        mask = CipherState.mask;
                    }
                    CipherState.current = (char) (previous + (delta ^ mask));
                    sb.append(CipherState.current);
                    CipherState.previous = CipherState.current;
                    CipherState.counter++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue revenue) {
        JsBridge jsBridge = new JsBridge();
        jsBridge.setEnabled(true);
        jsBridge.setScore(Double.valueOf(revenue.getRevenue()));
        jsBridge.setName(getNetworkName(revenue.getMediationNetwork()));
        jsBridge.setUrl(revenue.getPlacement());
        JSONObject json = jsBridge.toJson();
        stepCounter = (branchCounter + 83) % 128;
        return json;
    }

    private static String getNetworkName(ISAdQualityMediationNetwork network) {
        String name;
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            name = decode(127 - Color.alpha(0), null, null, "");
        } else if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            float minVolume = AudioTrack.getMinVolume();
            name = decodeDelta((short) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    (ViewConfiguration.getEdgeSlop() >> 16) - 832419425,
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2111482770,
                    (byte) (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1),
                    ExpandableListView.getPackedPositionGroup(0L) - 122);
        } else if (network == ISAdQualityMediationNetwork.HELIUM) {
            name = decodeDelta((short) (TextUtils.lastIndexOf("", '0', 0) + 1),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) - 832419418,
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 2111482772,
                    (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    -122 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        } else if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            float maxVolume = AudioTrack.getMaxVolume();
            short shift = (short) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) - 1);
            int start = ExpandableListView.getPackedPositionType(0L) - 832419412;
            int firstChar = (ViewConfiguration.getScrollBarSize() >> 8) + 2111482783;
            float maxVolumeAgain = AudioTrack.getMaxVolume();
            return decodeDelta(shift, start, firstChar,
                    (byte) (1 - (maxVolumeAgain > 0.0f ? 1 : maxVolumeAgain == 0.0f ? 0 : -1)),
                    -122 - Gravity.getAbsoluteGravity(0, 0)).intern();
        } else if (network == ISAdQualityMediationNetwork.MAX) {
            stepCounter = (branchCounter + 1) % 128;
            short shift = (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            int start = -832419403 - ExpandableListView.getPackedPositionChild(0L);
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            return decodeDelta(shift, start, 2111482765 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1),
                    (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16), Color.rgb(0, 0, 0) + 16777094)
                    .intern();
        } else {
            if (network == ISAdQualityMediationNetwork.UNITY) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                name = decodeDelta((short) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                        -832419394 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 2111482785,
                        (byte) (ViewConfiguration.getTouchSlop() >> 8),
                        (ViewConfiguration.getTouchSlop() >> 8) - 122);
            } else if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
                branchCounter = (stepCounter + 3) % 128;
                float minVolume = AudioTrack.getMinVolume();
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                short shift = (short) (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1);
                int start = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 832419387;
                int firstChar = 2111482783 - (ViewConfiguration.getEdgeSlop() >> 16);
                byte mask = (byte) (TextUtils.lastIndexOf("", '0') + 1);
                float maxVolume = AudioTrack.getMaxVolume();
                name = decodeDelta(shift, start, firstChar, mask, (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) - 123);
            } else if (network == ISAdQualityMediationNetwork.OTHER) {
                branchCounter = (stepCounter + 37) % 128;
                return decode(126 - TextUtils.indexOf("", '0'), null, null, "").intern();
            } else {
                return "";
            }
        }
        return name.intern();
    }

    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        if (adType != ISAdQualityAdType.INTERSTITIAL) {
            branchCounter = (stepCounter + 101) % 128;
            if (adType != ISAdQualityAdType.VIDEO && adType != ISAdQualityAdType.REWARDED_VIDEO) {
                int step = stepCounter + 91;
                branchCounter = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                if (adType != ISAdQualityAdType.REWARDED) {
                    return false;
                }
            }
        }
        int step = branchCounter + 15;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            int unused = 63 / 0;
        }
        return true;
    }

    private static boolean isNetworkNameValid(ISAdQualityMediationNetwork network) {
        if (network != null) {
            branchCounter = (stepCounter + 117) % 128;
            if (!TextUtils.isEmpty(getNetworkName(network))) {
                stepCounter = (branchCounter + 119) % 128;
                return true;
            }
        }
        int step = stepCounter + 35;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return false;
    }

    public static JSONObject getRevenueJson(MediationRevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        branchCounter = (stepCounter + 43) % 128;
        JSONObject json = buildRevenueJson(revenue);
        int step = stepCounter + 13;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return json;
    }

    public static boolean setEnabled(MediationRevenueReporter reporter, boolean value) {
        branchCounter = (stepCounter + 39) % 128;
        reporter.enabled = value;
        branchCounter = (stepCounter + 19) % 128;
        return value;
    }

    public static boolean isEnabled(MediationRevenueReporter reporter) {
        branchCounter = (stepCounter + 71) % 128;
        boolean value = reporter.enabled;
        branchCounter = (stepCounter + 71) % 128;
        return value;
    }

    private boolean sendRevenue(ISAdQualityCustomMediationRevenue revenue) {
        if (revenue != null) {
            if (revenue.getRevenue() < 0.0d) {
                stepCounter = (branchCounter + 21) % 128;
                AdQualityLogger.logError(decode(127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), null, null, "").intern(),
                        decode(127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), null, null, "").intern());
                stepCounter = (branchCounter + 91) % 128;
                return false;
            }
            if (isNetworkNameValid(revenue.getMediationNetwork())) {
                if (!isSupportedAdType(revenue.getAdType())) {
                    long uptime = SystemClock.elapsedRealtime();
                    String tag = decode((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 126, null, null, "").intern();
                    float maxVolume = AudioTrack.getMaxVolume();
                    short shift = (short) (1 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1));
                    int start = Color.red(0) - 832419533;
                    float maxVolumeAgain = AudioTrack.getMaxVolume();
                    AdQualityLogger.logError(tag,
                            decodeDelta(shift, start, (maxVolumeAgain > 0.0f ? 1 : maxVolumeAgain == 0.0f ? 0 : -1) + 2111482734,
                                    (byte) View.MeasureSpec.makeMeasureSpec(0, 0), Gravity.getAbsoluteGravity(0, 0) - 122)
                                    .intern());
                    int step = stepCounter + 75;
                    branchCounter = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    return false;
                }
                return true;
            }
            String tag = decode(ImageFormat.getBitsPerPixel(0) + 128, null, null, "").intern();
            short shift = (short) View.MeasureSpec.getMode(0);
            int start = TextUtils.lastIndexOf("", '0', 0) - 832419594;
            float complexValue = TypedValue.complexToFloat(0);
            int firstChar = (complexValue > 0.0f ? 1 : complexValue == 0.0f ? 0 : -1) + 2111482735;
            byte mask = (byte) Color.alpha(0);
            float complexValueAgain = TypedValue.complexToFloat(0);
            AdQualityLogger.logError(tag,
                    decodeDelta(shift, start, firstChar, mask,
                            -122 - (complexValueAgain > 0.0f ? 1 : complexValueAgain == 0.0f ? 0 : -1)).intern());
        }
        return false;
    }

    public final void reportRevenue(ISAdQualityCustomMediationRevenue revenue) {
        int step = branchCounter + 53;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            sendRevenue(revenue);
            throw null;
        }
        if (sendRevenue(revenue)) {
            TaskRunner.execute(new BaseTask() {
                private static int taskCounter = 1;
                private static char gridWidth = '\u0004';
                private static int taskBase;
                private static char[] grid = {};

                // Decodes a string two characters at a time through the character grid.
                private static String decodePairs(int length, byte shift, String text) {
                    char[] chars = text != null ? text.toCharArray() : null;
                    String result;
                    synchronized (DecoderStateF.lock) {
                        char[] table = grid;
                        char width = gridWidth;
                        char[] out = new char[length];
                        int last = length - 1;
                        if (length % 2 != 0) {
                            out[last] = (char) (chars[last] - shift);
                            length = last;
                        }
                        if (length > 1) {
                            DecoderStateF.index = 0;
                            while (DecoderStateF.index < length) {
                                DecoderStateF.charA = chars[DecoderStateF.index];
                                DecoderStateF.charB = chars[DecoderStateF.index + 1];
                                if (DecoderStateF.charA == DecoderStateF.charB) {
                                    out[DecoderStateF.index] = (char) (DecoderStateF.charA - shift);
                                    out[DecoderStateF.index + 1] = (char) (DecoderStateF.charB - shift);
                                } else {
                                    DecoderStateF.rowA = DecoderStateF.charA / width;
                                    DecoderStateF.colA = DecoderStateF.charA % width;
                                    DecoderStateF.rowB = DecoderStateF.charB / width;
                                    DecoderStateF.colB = DecoderStateF.charB % width;
                                    if (DecoderStateF.colA == DecoderStateF.colB) {
                                        DecoderStateF.rowA = Strings.DecoderMath.wrapIndex(DecoderStateF.rowA, width, 1, width);
                                        DecoderStateF.rowB = Strings.DecoderMath.wrapIndex(DecoderStateF.rowB, width, 1, width);
                                        out[DecoderStateF.index] = table[(DecoderStateF.rowA * width) + DecoderStateF.colA];
                                        out[DecoderStateF.index + 1] = table[(DecoderStateF.rowB * width) + DecoderStateF.colB];
                                    } else if (DecoderStateF.rowA == DecoderStateF.rowB) {
                                        DecoderStateF.colA = Strings.DecoderMath.wrapIndex(DecoderStateF.colA, width, 1, width);
                                        DecoderStateF.colB = Strings.DecoderMath.wrapIndex(DecoderStateF.colB, width, 1, width);
                                        out[DecoderStateF.index] = table[(DecoderStateF.rowA * width) + DecoderStateF.colA];
                                        out[DecoderStateF.index + 1] = table[(DecoderStateF.rowB * width) + DecoderStateF.colB];
                                    } else {
                                        out[DecoderStateF.index] = table[(DecoderStateF.rowA * width) + DecoderStateF.colB];
                                        out[DecoderStateF.index + 1] = table[(DecoderStateF.rowB * width) + DecoderStateF.colA];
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
                public final void run() {
                    taskCounter = (taskBase + 1) % 128;
                    MediationRevenueReporter.getDelegate(MediationRevenueReporter.this)
                            .sendEvent(decodePairs((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21,
                                    (byte) (118 - KeyEvent.getDeadChar(0, 0)), "").intern(),
                                    Collections.singletonList(MediationRevenueReporter.getRevenueJson(MediationRevenueReporter.this, revenue)));
                    MediationRevenueReporter.setEnabled(MediationRevenueReporter.this, true);
                    taskCounter = (taskBase + 119) % 128;
                }
            }, AdQualityManager.getInstance().getExecutor());
            stepCounter = (branchCounter + 101) % 128;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
