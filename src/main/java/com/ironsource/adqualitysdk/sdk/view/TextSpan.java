/*
 * Holds a string value, normalized at construction, as a ValueNode and renders it through
 * toString. toString joins two decoded labels around the superclass text. decodeText expands each
 * label from four-char key and seed arrays into a keystream, stepping through CameraPreview's
 * static index and last fields under CameraPreview.lock.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class TextSpan extends ValueNode<String> {

    private static int tempStateA = 1;
    private static int tempStateB;
    private static int intKey;
    private static long longKey;
    private static char charKey = '\uee4c';

    public TextSpan(String text, SourcePosition config) {
        // The stored value is the normalized text, not the raw argument.
        super(StringUtil.normalize(text), config);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The shifted ViewConfiguration values alter the key only when they reach 65536 or more.
        sb.append(decodeText((char) (5435 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), "\u3c7f", "\0\0\0\0", (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1725124140, "\ud472\u2cb1\u3b99\ueb15").intern());
        sb.append(super.toString());
        String s = Strings.DecoderMath.concat(decodeText((char) (TextUtils.indexOf("", '0', 0) + 5436), "\u3c7f", "\0\0\0\0", -1725124140 - (ViewConfiguration.getLongPressTimeout() >> 16), "\ud472\u2cb1\u3b99\ueb15"), sb);
        int i = tempStateB + 59;
        tempStateA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return s;
    }

    // Decodes an obfuscated string with a rolling key.
    private static String decodeText(char keyShift, String textEncrypted, String textIv, int keyCounter, String textKey) {
        char[] charArray;
        char[] charArray2;
        char[] charArray3;
        if (textKey != null) {
            charArray = textKey.toCharArray();
        } else {
            charArray = null;
        }
        if (textIv != null) {
            charArray2 = textIv.toCharArray();
        } else {
            charArray2 = null;
        }
        if (textEncrypted != null) {
            charArray3 = textEncrypted.toCharArray();
        } else {
            charArray3 = null;
        }
        // The lock serializes use of the shared static CameraPreview.index and CameraPreview.last.
        synchronized (CameraPreview.lock) {
            char[] charArray4 = ((char[]) charArray.clone());
            char[] charArray5 = ((char[]) charArray2.clone());
            // Folding keyShift into key slot 0 and keyCounter into seed slot 2 lets one key string
            // yield different keystreams.
            charArray4[0] = (char) (charArray4[0] ^ keyShift);
            charArray5[2] = (char) (charArray5[2] + ((char) keyCounter));
            int length = charArray3.length;
            char[] cArr = new char[length];
            CameraPreview.index = 0;
            while (CameraPreview.index < length) {
                // The three indices rotate over the four slots; at index 0 they are i=2, i2=3,
                // i3=0.
                int i = (CameraPreview.index + 2) % 4;
                int i2 = (CameraPreview.index + 3) % 4;
                int i3 = CameraPreview.index % 4;
                CameraPreview.last = (char) (((charArray4[i3] * 32718) + charArray5[i]) % 65535);
                // The carry of the same product goes back into the seed, so each step depends on
                // the previous ones.
                charArray5[i2] = (char) (((charArray4[i2] * 32718) + charArray5[i]) / 65535);
                charArray4[i2] = (char) CameraPreview.last;
                // longKey is truncated to an int before the XOR.
                cArr[CameraPreview.index] = (char) (((char) (CameraPreview.last ^ ((int) (charArray3[CameraPreview.index] ^ longKey)))) ^ intKey ^ charKey);
                CameraPreview.index++;
            }
            return new String(cArr);
        }
    }

}
