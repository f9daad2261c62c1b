/*
 * Describes the Meta Audience Network SDK to the registry. Each SdkProbe method returns strings
 * produced by decodeString. getSdkClass returns AdSettings, so that SDK must be on the class path
 * when the method runs. decodeString takes its input two chars at a time, undoes sixteen rounds
 * that mix each char with the four static key chars, and keeps the first sdkNameLength chars. The
 * static phase and counter fields are overwritten by most methods and feed only parity tests.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.facebook.ads.AdSettings;

public final class FacebookSdkProbe implements SdkProbe {
    private static int phase = 1;
    /**
     * Fixed key chars; every round of decodeString adds two of them to shifted copies of a char.
     */
    private static char keyA = 64516;
    private static char keyB = 51667;
    private static char keyC = 19883;
    private static char keyD = 49609;
    private static int counter = 0;

    @Override
    public final AdapterBase createAdapter() {
        // Color.blue(0) is 0, so the adapter name is the first 8 decoded chars.
        AdapterBase adapter = new FacebookAdapter(decodeString("",
                8 + Color.blue(0)).intern()
        );
        phase = (counter + 59) % 128;
        return adapter;
    }

    /**
     * pos lives in the shared DecryptState class, so the whole loop runs under its lock. The input
     * must have an even length, because each step reads both pos and pos + 1.
     */
    private static String decodeString(String encode, int sdkNameLength) {

        char[] toCharArray = encode != null ? encode.toCharArray() : null;
        synchronized (DecryptState.lock) {
            char[] unScrambleStr = new char[toCharArray.length];
            DecryptState.pos = 0;
            char[] tmpArray = new char[2];
            while (DecryptState.pos < toCharArray.length) {
                // The round value restarts at 58224 for each pair and drops by 40503 per round:
                // 17721 after one round and -22782 after two. The char casts keep only the low 16
                // bits of every result.
                int dencryptKey = 58224;
                //store as char
                tmpArray[0] = toCharArray[DecryptState.pos];
                tmpArray[1] = toCharArray[DecryptState.pos + 1];
                int i = 0;
                while (i < 16) {
                    // The second char is undone first, using the first char; then the first is
                    // undone using the updated second. Swapping these two steps gives different
                    // output.
                    tmpArray[1] = (char) (tmpArray[1] - ((tmpArray[0] + dencryptKey) ^ ((tmpArray[0] << 4) + keyD) ^ ((tmpArray[0] >>> 5) + keyA)));
                    tmpArray[0] = (char) (tmpArray[0] - ((tmpArray[1] + dencryptKey) ^ ((tmpArray[1] << 4) + keyB) ^ ((tmpArray[1] >>> 5) + keyC)));
                    dencryptKey -= 40503;
                    i++;
                }

                unScrambleStr[DecryptState.pos] = tmpArray[0];
                unScrambleStr[DecryptState.pos + 1] = tmpArray[1];
                DecryptState.pos += 2;
            }
            // Only the first sdkNameLength chars are kept, so sdkNameLength must not exceed the
            // decoded length.
            return new String(unScrambleStr, 0, sdkNameLength);
        }
    }

    @Override
    public final String getSdkClassName() {
        phase = (counter + 21) % 128;
        // The maximum fling velocity shifted right by 16 is subtracted from 27. For any velocity
        // below 65536 the shift gives 0, and the length stays 27.
        String encrypt = decodeString("",
                27 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        counter = (phase + 31) % 128;
        return encrypt;
    }

    @Override
    public final String getSdkName() {
        int i = phase + 23;
        counter = i % 128;
        int i2 = i % 2;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // For a thread time of 5 ms, comparison is 1, so length is 70 when i is odd and 8 when i
        // is even.
        int comparison = currentThreadTimeMillis < -1 ? -1 : (currentThreadTimeMillis == -1 ? 0 : 1);
        int length = i2 != 0 ? comparison + 69 : 9 - comparison;
        return decodeString("", length).intern();
    }

    @Override
    public final Request.KeyValuePair getConnectorRequest() {
        // Color.blue(0) is 0, so the key uses the first 19 decoded chars.
        Request.KeyValuePair pair = new Request.KeyValuePair(
                decodeString("", 19 - Color.blue(0)).intern(),
                decodeString("",
                        3 - TextUtils.getCapsMode("", 0, 0)).intern()
        );

        int i = phase + 123;
        counter = i % 128;
        if (i % 2 != 0) {
            int i2 = 67 / 0;
        }
        return pair;
    }

    @Override
    public final Class getSdkClass() {
        int i = counter;
        int i2 = i + 19;
        phase = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        phase = (i + 43) % 128;
        // Referencing AdSettings.class needs that class at run time; if the SDK is absent, this
        // line fails with NoClassDefFoundError.
        return AdSettings.class;
    }
}
