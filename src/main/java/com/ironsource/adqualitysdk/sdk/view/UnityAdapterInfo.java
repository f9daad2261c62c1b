package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class UnityAdapterInfo implements SdkProbe {

    private static int primaryState = 1;
    private static int secondaryState;
    private static char gridSize = '\u0005';
    private static char[] table = {};

    @Override
    public final AdapterBase createAdapter() {
        UnityAdsAdapter adapter = new UnityAdsAdapter(decode(8 - TextUtils.indexOf("", "", 0, 0), (byte) (TextUtils.getOffsetAfter("", 0) + 8), "").intern());
        secondaryState = (primaryState + 115) % 128;
        return adapter;
    }

    // Pair-wise grid substitution decoding of obfuscated strings
    private static String decode (int length, byte shift, String str) {
        char[] input = str != null ? str.toCharArray() : null;
        String result;
        synchronized (DecoderStateF.lock) {
            char[] grid = table;
            char size = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
            if (length > 1) {
                DecoderStateF.position = 0;
                while (DecoderStateF.position < length) {
                    DecoderStateF.first = input[DecoderStateF.position];
                    DecoderStateF.second = input[DecoderStateF.position + 1];
                    if (DecoderStateF.first == DecoderStateF.second) {
                        output[DecoderStateF.position] = (char) (DecoderStateF.first - shift);
                        output[DecoderStateF.position + 1] = (char) (DecoderStateF.second - shift);
                    } else {
                        DecoderStateF.firstRow = DecoderStateF.first / size;
                        DecoderStateF.firstColumn = DecoderStateF.first % size;
                        DecoderStateF.secondRow = DecoderStateF.second / size;
                        DecoderStateF.secondColumn = DecoderStateF.second % size;
                        if (DecoderStateF.firstColumn == DecoderStateF.secondColumn) {
                            DecoderStateF.firstRow = Strings.DecoderMath.wrapIndex(DecoderStateF.firstRow, size, 1, size);
                            DecoderStateF.secondRow = Strings.DecoderMath.wrapIndex(DecoderStateF.secondRow, size, 1, size);
                            int firstIndex = (DecoderStateF.firstRow * size) + DecoderStateF.firstColumn;
                            int secondIndex = (DecoderStateF.secondRow * size) + DecoderStateF.secondColumn;
                            output[DecoderStateF.position] = grid[firstIndex];
                            output[DecoderStateF.position + 1] = grid[secondIndex];
                        } else if (DecoderStateF.firstRow == DecoderStateF.secondRow) {
                            DecoderStateF.firstColumn = Strings.DecoderMath.wrapIndex(DecoderStateF.firstColumn, size, 1, size);
                            DecoderStateF.secondColumn = Strings.DecoderMath.wrapIndex(DecoderStateF.secondColumn, size, 1, size);
                            int firstIndex = (DecoderStateF.firstRow * size) + DecoderStateF.firstColumn;
                            int secondIndex = (DecoderStateF.secondRow * size) + DecoderStateF.secondColumn;
                            output[DecoderStateF.position] = grid[firstIndex];
                            output[DecoderStateF.position + 1] = grid[secondIndex];
                        } else {
                            int firstIndex = (DecoderStateF.firstRow * size) + DecoderStateF.secondColumn;
                            int secondIndex = (DecoderStateF.secondRow * size) + DecoderStateF.firstColumn;
                            output[DecoderStateF.position] = grid[firstIndex];
                            output[DecoderStateF.position + 1] = grid[secondIndex];
                        }
                    }
                    DecoderStateF.position += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    @Override
    public final String getSdkName() {
        primaryState = (secondaryState + 75) % 128;
        float minVolume = AudioTrack.getMinVolume();
        String intern = decode((minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 34, (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 28), "").intern();
        secondaryState = (primaryState + 121) % 128;
        return intern;
    }

    @Override
    public final String getSdkClassName() {
        primaryState = (secondaryState + 91) % 128;
        String intern = decode(7 - ExpandableListView.getPackedPositionChild(0L), (byte) (ImageFormat.getBitsPerPixel(0) + 9), "").intern();
        secondaryState = (primaryState + 11) % 128;
        return intern;
    }

    @Override
    public final Request.KeyValuePair getConnectorRequest() {
        Request.KeyValuePair keyValuePair = new Request.KeyValuePair(decode(19 - TextUtils.indexOf("", "", 0, 0), (byte) (62 - Color.green(0)), "").intern(), decode(3 - (ViewConfiguration.getLongPressTimeout() >> 16), (byte) (48 - Color.blue(0)), "").intern());
        int next = primaryState + 95;
        secondaryState = next % 128;
        if (next % 2 != 0) {
            int trap = 28 / 0;
        }
        return keyValuePair;
    }

    @Override
    public final Class getSdkClass() {
        int state = primaryState;
        secondaryState = (state + 63) % 128;
        Class<UnityServices> cls = UnityServices.class;
        secondaryState = (state + 41) % 128;
        return cls;
    }

    public static final class UnityAdapterFallback implements SdkProbe {
        private static int primaryState = 1;
        private static char key2 = '\ue9d3';
        private static int secondaryState;
        private static char key1 = '\u43f1';
        private static char key3 = '\u61a4';
        private static char key0 = '\u9346';

        @Override
        public final AdapterBase createAdapter() {
            UnityAdsAdapter.LegacyAdapter fallback = new UnityAdsAdapter.LegacyAdapter(decode("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8).intern());
            primaryState = (secondaryState + 33) % 128;
            return fallback;
        }

        // TEA-style block decryption of obfuscated strings
        private static String decode (String str, int length) {
            char[] input = str != null ? str.toCharArray() : null;
            synchronized (DecryptState.lock) {
                char[] output = new char[input.length];
                DecryptState.position = 0;
                char[] block = new char[2];
                while (DecryptState.position < input.length) {
                    block[0] = input[DecryptState.position];
                    block[1] = input[DecryptState.position + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char right = block[1];
                        char left = block[0];
                        char newRight = (char) (right - (left + sum ^ (left << 4) + key2 ^ (left >>> 5) + key3));
                        block[1] = newRight;
                        int mixed = newRight + sum ^ (newRight << 4) + key0;
                        block[0] = (char) (left - ((newRight >>> 5) + key1 ^ mixed));
                        sum -= 40503;
                    }
                    output[DecryptState.position] = block[0];
                    output[DecryptState.position + 1] = block[1];
                    DecryptState.position += 2;
                }
                return new String(output, 0, length);
            }
        }

        private static boolean isUnityAvailable () {
            boolean isAvailable = AdapterRegistry.isAvailable(new UnityAdapterInfo());
            secondaryState = (primaryState + 101) % 128;
            return isAvailable;
        }

        @Override
        public final String getSdkName() {
            if (isUnityAvailable()) {
                secondaryState = (primaryState + 117) % 128;
                return null;
            }
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            String intern = decode("", 46 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)).intern();
            secondaryState = (primaryState + 113) % 128;
            return intern;
        }

        @Override
        public final String getSdkClassName() {
            int next = secondaryState + 29;
            primaryState = next % 128;
            String intern = decode("", next % 2 == 0 ? 18 / TextUtils.indexOf("", "") : 8 - TextUtils.indexOf("", "")).intern();
            secondaryState = (primaryState + 57) % 128;
            return intern;
        }

        @Override
        public final Request.KeyValuePair getConnectorRequest() {
            Request.KeyValuePair keyValuePair = new Request.KeyValuePair(decode("", 19 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), decode("", 3 - (ViewConfiguration.getTapTimeout() >> 16)).intern());
            int next = secondaryState + 57;
            primaryState = next % 128;
            if (next % 2 == 0) {
                int trap = 84 / 0;
            }
            return keyValuePair;
        }

        @Override
        public final Class getSdkClass() {
            int next = secondaryState + 3;
            primaryState = next % 128;
            if (next % 2 == 0) {
                isUnityAvailable();
                throw null;
            }
            if (isUnityAvailable()) {
                secondaryState = (primaryState + 113) % 128;
                return null;
            }
            return AdUnitActivity.class;
        }
    }
}
