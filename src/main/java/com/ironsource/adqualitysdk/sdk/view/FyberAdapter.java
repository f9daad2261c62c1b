/*
 * Maps class-name strings to classes from the Fyber SDK and reports that SDK's version, as one
 * adapter built on AdapterBase. resolveClass switches on the name's hash code and then confirms
 * the match with equals against a string decoded by decryptInts. Matches map to Fyber,
 * OfferWallActivity or Offer. getMethodHandlers supplies an empty handler map, and getSdkVersion
 * reads the version constant straight from the Fyber class.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.util.HashMap;
import java.util.Map;

public final class FyberAdapter extends AdapterBase {
    private static int flowA;
    private static int flowB = 1;
    private static int[] keyTable = new int[]{};

    public FyberAdapter(final String id) {
        super(id);
    }

    /**
     * Resolution runs in two stages: the hash code picks at most one candidate name, and equals
     * rejects names that merely share that hash. The match index then selects the class: 0 gives
     * Fyber.class, 1 or 2 gives OfferWallActivity.class, 3 gives Offer.class, and -1 (no confirmed
     * match) gives null. For example, a name hashing to 701989717 that equals its decoded string
     * sets match to 1 and returns OfferWallActivity.class.
     */
    @Override
    public final Class resolveClass(String cls) {
        int step = flowA + 69;
        flowB = step % 128;
        int match = -1;
        // cls must be non-null, since calling hashCode on null throws NullPointerException.
        int hashCode = cls.hashCode();
        if (step % 2 == 0) {
            int trap = 59 / 0;
        }

        switch (hashCode) {
            case -2030618966:
                // The second argument to decryptInts is how many decoded characters to keep.
                if (cls.equals(decryptInts(new int[]{}, 34 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    match = 2;
                }
                break;
            case 68348604:
                if (cls.equals(decryptInts(new int[]{}, MotionEvent.axisFromString("") + 6).intern())) {
                    flowB = (flowA + 89) % 128;
                    match = 0;
                }
                break;
            case 76098108:
                if (cls.equals(decryptInts(new int[]{}, TextUtils.indexOf("", '0') + 6).intern())) {
                    flowB = (flowA + 97) % 128;
                    match = 3;
                }
                break;
            case 701989717:
                if (cls.equals(decryptInts(new int[]{}, 17 - View.resolveSize(0, 0)).intern())) {
                    flowA = (flowB + 117) % 128;
                    match = 1;
                }
                break;
            default:
                break;
        }

        if (match != 0) {
            if (match != 1 && match != 2) {
                if (match != 3) {
                    return null;
                }
                return Offer.class;
            }
            return OfferWallActivity.class;
        }
        return Fyber.class;
    }

    // Decodes an obfuscated string from 32-bit blocks with an 18-entry round key table.
    private static String decryptInts(int[] mInt, int p1) {
        // BlockCipher keeps index, left and right in static fields, so the lock stops concurrent
        // decodes from overwriting one another's state.
        synchronized (BlockCipher.lock) {
            char[] chars = new char[4];
            char[] resultChars = new char[mInt.length << 1];
            // Working on a copy leaves keyTable unchanged when expandKey runs.
            int[] k = keyTable.clone();
            BlockCipher.index = 0;

            while (true) {
                if (BlockCipher.index < mInt.length) {
                    chars[0] = (char) (mInt[BlockCipher.index] >> 16);
                    chars[1] = (char) mInt[BlockCipher.index];
                    chars[2] = (char) (mInt[BlockCipher.index + 1] >> 16);
                    chars[3] = (char) mInt[BlockCipher.index + 1];
                    BlockCipher.left = (chars[0] << 16) + chars[1];
                    BlockCipher.right = (chars[2] << 16) + chars[3];
                    BlockCipher.expandKey(k);

                    for (int n = 0; n < 16; ++n) {
                        BlockCipher.left ^= k[n];
                        int mixed = BlockCipher.roundFunction(BlockCipher.left) ^ BlockCipher.right;
                        BlockCipher.right = BlockCipher.left;
                        BlockCipher.left = mixed;
                    }

                    // Undoes the swap from the last round, then XORs the halves with the two extra
                    // entries k[16] and k[17].
                    int tmp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = tmp;
                    BlockCipher.right ^= k[16];
                    BlockCipher.left ^= k[17];
                    chars[0] = (char) (BlockCipher.left >>> 16);
                    chars[1] = (char) BlockCipher.left;
                    chars[2] = (char) (BlockCipher.right >>> 16);
                    chars[3] = (char) BlockCipher.right;
                    BlockCipher.expandKey(k);
                    int outIdx = BlockCipher.index;
                    // index counts ints, so output starts at index * 2; at index 2, chars go to
                    // positions 4 through 7.
                    resultChars[outIdx << 1] = chars[0];
                    resultChars[(outIdx << 1) + 1] = chars[1];
                    resultChars[(outIdx << 1) + 2] = chars[2];
                    resultChars[(outIdx << 1) + 3] = chars[3];
                    BlockCipher.index = outIdx + 2;
                    continue;
                }

                // Only the first p1 chars are kept, which drops any padding in the final block.
                return new String(resultChars, 0, p1);
            }
        }
    }

    /**
     * Returns an empty map, so no callbacks are registered for this SDK.
     */
    @Override
    public final Map<String, AdapterBase.MethodHandler> getMethodHandlers() {
        HashMap<String, AdapterBase.MethodHandler> callbacks = new HashMap<>();
        int step = flowA + 59;
        flowB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return callbacks;
    }

    @Override
    public final String getSdkVersion() {
        int step = flowB + 91;
        flowA = step % 128;
        if (step % 2 != 0) {
            String version = Fyber.RELEASE_VERSION_STRING;
            throw null;
        }
        String version = Fyber.RELEASE_VERSION_STRING;
        int nextStep = flowB + 15;
        flowA = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }

        return version;
    }
}
