/*
 * Turns one JSON object into an ad record. The constructor reads six values, each under a key that
 * the private decode routine builds at run time, and the getters return the stored fields
 * unchanged. String values pass through StringUtil.normalize, and the ad type text is parsed as an
 * int and mapped through ISAdQualityAdType.fromInt. decode keeps its loop state in shared
 * CharCipherState fields, so each call locks CharCipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdEntry2 {
    /**
     * Subtracted from every char after i3 is added, so the net shift per char is i3 minus this
     * value.
     */
    private static int charShift = 196;
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private String title;
    private JSONObject extras;
    private List<String> tags;
    private String url;
    private String description;

    public AdEntry2(JSONObject json) {
        // Each key comes from decode with a length, rotation, reverse flag and shift that the
        // platform-call arithmetic here computes at run time.
        this.title = StringUtil.normalize(json.optString(decode(4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", true, 2 - (KeyEvent.getMaxKeyCode() >> 16), View.MeasureSpec.makeMeasureSpec(0, 0) + 308).intern()));
        int length = ExpandableListView.getPackedPositionChild(0L) + 7;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        String adTypeValue = StringUtil.normalize(json.optString(decode(length, "", true, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 297).intern()));
        // isEmpty covers null and empty text; any other text must be a plain integer, or parseInt
        // throws NumberFormatException out of the constructor.
        if (!TextUtils.isEmpty(adTypeValue)) {
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeValue));
        }
        // optJSONObject yields null when the key is absent or not an object, so getExtras can
        // return null.
        this.extras = json.optJSONObject(decode(6 - TextUtils.indexOf("", "", 0), "", false, 5 + View.getDefaultSize(0, 0), 302 - ExpandableListView.getPackedPositionChild(0L)).intern());
        float maxVolume = AudioTrack.getMaxVolume();
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        this.tags = JsonUtils.optStringList(json, decode((KeyEvent.getMaxKeyCode() >> 16) + 10, "", true, (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 2, (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 303).intern(), new ArrayList<>());
        this.url = StringUtil.normalize(json.optString(decode(10 - Color.green(0), "", false, -16777209 - Color.rgb(0, 0, 0), 301 + (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern()));
        float minVolume = AudioTrack.getMinVolume();
        this.description = StringUtil.normalize(json.optString(decode((minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 14, "", false, 4 + TextUtils.indexOf("", ""), 300 - ExpandableListView.getPackedPositionType(0L)).intern()));
    }

    // Shifts each char, then rotates the result by i2 and optionally reverses it.
    private static String decode(int i, String str, boolean z, int i2, int i3) {
        String str2;
        char[] c = str != null ? str.toCharArray() : null;
        // index, current and offset are static and shared by all callers, so the whole decode runs
        // under the lock to keep concurrent calls from mixing state.
        synchronized (CharCipherState.lock) {
            // Output length is i, not the length of str, so str must be non-null and hold at least
            // i chars.
            char[] cArr = new char[i];
            CharCipherState.index = 0;
            while (true) {
                int i5 = CharCipherState.index;
                if (i5 >= i) {
                    break;
                }
                CharCipherState.current = c[i5];
                // char arithmetic wraps modulo 65536; for example 'a' (97) with i3 = 300 becomes
                // 397, then 201 after the subtraction below.
                cArr[CharCipherState.index] = (char) (CharCipherState.current + i3);
                int i6 = CharCipherState.index;
                cArr[i6] -= charShift;
                CharCipherState.index = i6 + 1;
            }
            // Rotates left by i2, so the first i2 chars move to the end: "abcde" with i2 = 2
            // becomes "cdeab"; i2 above i makes arraycopy throw.
            if (i2 > 0) {
                CharCipherState.offset = i2;
                char[] cArr2 = new char[i];
                System.arraycopy(cArr, 0, cArr2, 0, i);
                System.arraycopy(cArr2, 0, cArr, i - CharCipherState.offset, CharCipherState.offset);
                System.arraycopy(cArr2, CharCipherState.offset, cArr, 0, i - CharCipherState.offset);
            }
            // Reversal runs after the rotation, so "cdeab" becomes "baedc".
            if (z) {
                char[] cArr3 = new char[i];
                CharCipherState.index = 0;
                while (CharCipherState.index < i) {
                    cArr3[CharCipherState.index] = cArr[(i - CharCipherState.index) - 1];
                    CharCipherState.index++;
                }
                cArr = cArr3;
            }
            str2 = new String(cArr);
        }
        return str2;
    }

    public final JSONObject getExtras() {
        return this.extras;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final String getUrl() {
        return this.url;
    }

    public final ISAdQualityAdType getAdType() {
        return this.adType;
    }
}
