/*
 * Implements SdkProbe for Google Mobile Ads. getSdkClass returns MobileAds.class directly, but the
 * SDK name, class name, connector request and adapter names all come from decodeString.
 * createAdapter asks hasAdapterClass whether the mediation adapter is present and builds
 * GoogleAdsAdapter.WithMediation if so, otherwise a plain GoogleAdsAdapter. The static ints phase
 * and counter are rewritten by every method, so they depend on the order of earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.MobileAds;

public final class GoogleAdsSdkProbe implements SdkProbe {
    /**
     * Both fields are static and shared by all instances. Each update is a sum taken mod 128, so
     * they stay in 0..127. Several methods branch on the parity of such a sum.
     */
    private static int phase = 1;
    private static int counter = 0;

    /**
     * Four fixed key chars that decodeString mixes into every round. Nothing in the class changes
     * them.
     */
    private static char keyA = 56577;
    private static char keyB = 36541;
    private static char keyC = 38624;
    private static char keyD = 44819;

    //region Implementation of SdkProbe
    @Override
    public final String getSdkName() {
        counter = (phase + 67) % 128;
        String s = decodeString(
                "", 5 - (ViewConfiguration.getFadingEdgeLength() >> 16)
        ).intern();
        phase = (counter + 107) % 128;
        return s;
    }

    /**
     * Works on chars two at a time, runs 16 rounds per pair and keeps the first i chars of the
     * output. str must be non-null with an even length, and i must not exceed that length, or the
     * array reads or the String constructor throw.
     */
    private static String decodeString(String str, int i) {
        char[] toChars = str != null ? str.toCharArray() : null;
        // Holds DecryptState.lock for the whole loop, because the position lives in the shared
        // static DecryptState.pos, and concurrent callers would otherwise move each other's
        // position.
        synchronized (DecryptState.lock) {
            char[] charArray = new char[toChars.length];
            DecryptState.pos = 0;
            char[] pair = new char[2];
            while (DecryptState.pos < toChars.length) {
                pair[0] = toChars[DecryptState.pos];
                pair[1] = toChars[DecryptState.pos + 1];
                // The round value starts at 58224 and drops by 40503 each round, going negative
                // after two rounds. Only the low 16 bits survive the char casts, so the sign does
                // not matter.
                int i3 = 58224;
                for (int i2 = 0; i2 < 16; i2++) {
                    // Each round first subtracts from the second char a mix of the first char, the
                    // round value and keyC and keyB, then does the same to the first char using
                    // the new second char with keyD and keyA.
                    pair[1] = (char) (pair[1] - ((pair[0] + i3)
                            ^ ((pair[0] << 4) + keyC) ^ ((pair[0] >>> 5) + keyB))
                    );
                    pair[0] = (char) (pair[0] - ((pair[1] + i3)
                            ^ ((pair[1] << 4) + keyD) ^ ((pair[1] >>> 5) + keyA))
                    );
                    i3 -= 40503;
                }
                charArray[DecryptState.pos] = pair[0];
                charArray[DecryptState.pos + 1] = pair[1];
                DecryptState.pos += 2;
            }
            return new String(charArray, 0, i);
        }
    }

    /**
     * Returns true when ProbeSettings.isAvailable reports the adapter. Otherwise it tries to load
     * a decoded class name by Class.forName, and any Throwable on that path yields false.
     */
    private static boolean hasAdapterClass() {

        int i = counter + 33;
        phase = i % 128;
        int i2 = i % 2;
        try {
            if (i2 == 0) {
                boolean found = ProbeSettings.isAvailable();
                Object obj = 89 / 0;
                if (found) {
                    return true;
                }
            } else if (ProbeSettings.isAvailable()) {
                return true;
            }
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The ternary gives -1, 0 or 1 from the sign of the scroll friction, so the name
            // length is 36, 37 or 38.
            String className = decodeString("", 37 +
                    (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))
            ).intern();
            Class.forName(className);
        } catch (Throwable unused) {
            return false;
        }
        int i3 = phase + 9;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return true;
    }

    /**
     * Updates phase, then runs hasAdapterClass, which in turn rewrites phase and counter before
     * the adapter is built.
     */
    @Override
    public final AdapterBase createAdapter() {
        phase = (counter + 87) % 128;
        if (hasAdapterClass()) {
            return new GoogleAdsAdapter.WithMediation(decodeString(
                    "", 5 + Drawable.resolveOpacity(0, 0)).intern()
            );
        }
        GoogleAdsAdapter adapter = new GoogleAdsAdapter(decodeString("",
                5 + (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()
        );
        phase = (counter + 105) % 128;
        return adapter;
    }

    @Override
    public final String getSdkClassName() {
        int i = counter + 57;
        phase = i % 128;
        int i2 = android.os.Process.getThreadPriority(0);
        int i3 = i % 2;
        // The parity of counter + 57 chooses which of two length formulas feeds decodeString. Both
        // are built from the current thread priority.
        String s = decodeString("",
                (i3 == 0 ? 82 - ((i2 - 85) << 93)
                        : 36 + ((i2 + 20) >> 6)
                )).intern();
        phase = (counter + 111) % 128;
        return s;
    }

    @Override
    public final Request.KeyValuePair getConnectorRequest() {

        // Both the key and the value of the pair come from decodeString. Their lengths are 16 and
        // 3 adjusted by platform calls.
        Request.KeyValuePair keyValuePair = new Request.KeyValuePair(
                decodeString("", 16 - KeyEvent.getDeadChar(0, 0)).intern(),
                decodeString("", 3 - ExpandableListView.getPackedPositionType(0L)).intern()
        );

        int i = counter + 55;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return keyValuePair;
    }

    @Override
    public final Class getSdkClass() {
        int i = counter = (phase + 19) % 128;
        // Uses a direct class literal, so no reflective lookup happens here. MobileAds must be
        // present when this class is linked.
        Class<MobileAds> cls = MobileAds.class;
        int i2 = i + 17;
        phase = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return cls;
    }
    //endregion
}
