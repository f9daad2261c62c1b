/*
 * Rewrites time fields inside JSON event objects using offsets taken from a shared timer state.
 * The constructor registers a listener with the AdQualityManager singleton, and each onUpdate call
 * takes a snapshot that sets flag and the four long fields through the static accessors.
 * update(JSONObject) is the entry point: it skips objects that already carry either of the keys
 * checked by containsTimestamps, and it does nothing until the first snapshot has set flag.
 * Otherwise applyTimes picks cpuTotal or lastCpu as the offset, writes the adjusted value under
 * EventKeys.ADJUSTED_TIME, and passes the same choice to updateTopLevelTime and updateNestedTime.
 * Key names come from the private decode helpers, which share static index fields guarded by their
 * cipher-state locks.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class TimeAccumulator {
    /**
     * Key for decodeXor: it is passed to XorCipherState.unpack and is also multiplied by each
     * character position before the XOR.
     */
    private static long stringKey = 7713988382859913499L;
    /**
     * flowState and flowIndex are static counters kept in 0..127 by % 128, and their parity
     * chooses between branches in several methods.
     */
    private static int flowState;
    private static int flowIndex = 1;
    /**
     * Four 16-bit round keys for decodeTea: teaKey2 and teaKey3 mix into the second word of each
     * pair, and teaKey0 and teaKey1 mix into the first.
     */
    private static char teaKey3 = '\ub253';
    private static char teaKey2 = '\u552e';
    private static char teaKey1 = '\u8151';
    private static char teaKey0 = '\ube90';

    /**
     * Snapshot CPU-time reading minus lastWall, used as the offset on the path where applyTimes
     * sets z to true.
     */
    private long cpuTotal;

    private long wallTotal;

    /**
     * Start wall time from the last snapshot; cpuTotal and isWithinTolerance both subtract it.
     */
    private long lastWall;

    /**
     * Snapshot reading minus wallTotal, used as the offset on the path where applyTimes sets z to
     * false.
     */
    private long lastCpu;

    /**
     * Null until the first onUpdate, TRUE when the timer reported nonzero CPU time, and FALSE when
     * it fell back to the wall total; update returns false while it is null.
     */
    private Boolean flag = null;

    /**
     * Compared with an int read from each event to decide whether the event belongs to another
     * app.
     */
    private int appId;

    public TimeAccumulator(int appId) {
        this.appId = appId;
        // The anonymous listener reaches the outer instance's private fields through this
        // reference and the static accessors.
        final TimeAccumulator timeAccumulator = this;
        AdQualityManager.getInstance().register(new UpdateListener() {
            private static int listenerState;
            private static int listenerIndex = 1;
            // Table that decode slices from, with params[0] as the start and params[1] as the
            // length.
            private static char[] encoded = {};

            // Decodes an obfuscated string from the encoded table: bit unfolding, rotation, reversal and shift.
            private static String decode(String s, boolean reverse, int[] params) {
                byte[] bits;
                try {
                    bits = s != null ? s.getBytes("") : null;
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                String result;
                // ShuffleCipherState.index is static and shared, so the lock keeps concurrent
                // decode calls from interleaving the loop counter.
                synchronized (ShuffleCipherState.lock) {
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] source = encoded;
                    char[] cs = new char[length];
                    // start + length must lie within encoded, or arraycopy throws.
                    System.arraycopy(source, start, cs, 0, length);
                    // Unfolding step: each output char is (input << 1) + bit - previous output, so
                    // with inputs {3, 5} and bits {1, 0} the outputs are 7, then 10 - 7 = 3.
                    if (bits != null) {
                        char[] cs1 = new char[length];
                        ShuffleCipherState.index = 0;
                        char previous = '\0';
                        while (true) {
                            int i4 = ShuffleCipherState.index;
                            if (i4 >= length) {
                                break;
                            }
                            if (bits[i4] == 1) {
                                cs1[i4] = (char) ((cs[i4] << 1) + 1 - previous);
                            } else {
                                cs1[i4] = (char) ((cs[i4] << 1) - previous);
                            }
                            previous = cs1[i4];
                            i4++;
                            ShuffleCipherState.index = i4;
                        }
                        cs = cs1;
                    }
                    // Rotates left by rotation: with length 5 and rotation 2, i4 is 3, and "abcde"
                    // becomes "cdeab".
                    if (rotation > 0) {
                        char[] cs1 = new char[length];
                        System.arraycopy(cs, 0, cs1, 0, length);
                        int i4 = length - rotation;
                        System.arraycopy(cs1, 0, cs, i4, rotation);
                        System.arraycopy(cs1, rotation, cs, 0, i4);
                    }
                    if (reverse) {
                        char[] cs1 = new char[length];
                        ShuffleCipherState.index = 0;
                        while (true) {
                            int i4 = ShuffleCipherState.index;
                            if (i4 >= length) {
                                break;
                            }
                            cs1[i4] = cs[length - i4 - 1];
                            i4++;
                            ShuffleCipherState.index = i4;
                        }
                        cs = cs1;
                    }
                    // The subtraction is done on char values, so it wraps modulo 65536 instead of
                    // going negative.
                    if (shift > 0) {
                        ShuffleCipherState.index = 0;
                        while (true) {
                            int i4 = ShuffleCipherState.index;
                            if (i4 >= length) {
                                break;
                            }
                            cs[i4] -= params[2];
                            i4++;
                            ShuffleCipherState.index = i4;
                        }
                    }
                    result = new String(cs);
                }
                return result;
            }

            @Override
            public final void onUpdate() {
                listenerIndex = (listenerState + 89) % 128;
                TimerState timerState = AdQualityManager.getInstance().getTimerState();
                long elapsedCpuTime = timerState.getCpuTime();
                // A zero CPU time sets flag to FALSE and falls back to the timer's wall total as
                // the reading, then reports the condition.
                if (elapsedCpuTime == 0L) {
                    int i1 = listenerState + 23;
                    listenerIndex = i1 % 128;
                    String intern;
                    String str;
                    if (i1 % 2 == 0) {
                        TimeAccumulator.setFlag(timeAccumulator, Boolean.FALSE);
                        elapsedCpuTime = timerState.getWallTotal();
                        intern = decode("", false, new int[]{}).intern();
                        str = decode("", false, new int[]{});
                    } else {
                        TimeAccumulator.setFlag(timeAccumulator, Boolean.FALSE);
                        elapsedCpuTime = timerState.getWallTotal();
                        intern = decode("", true, new int[]{}).intern();
                        str = decode("", false, new int[]{});
                    }
                    ErrorReporter.report(intern, str.intern(), null, false);
                } else {
                    TimeAccumulator.setFlag(timeAccumulator, Boolean.TRUE);
                }
                // The order matters because cpuTotal reads lastWall back and lastCpu reads
                // wallTotal back, so both must be stored first. For example, a reading of 5000
                // with a start wall of 1000 and a wall total of 3000 gives a cpuTotal of 4000 and
                // a lastCpu of 2000.
                TimeAccumulator.setLastWall(timeAccumulator, timerState.getStartWall());
                TimeAccumulator.setWallTotal(timeAccumulator, timerState.getWallTotal());
                TimeAccumulator.setCpuTotal(timeAccumulator, elapsedCpuTime - TimeAccumulator.getLastWall(timeAccumulator));
                TimeAccumulator.setLastCpu(timeAccumulator, elapsedCpuTime - TimeAccumulator.getWallTotal(timeAccumulator));
                listenerState = (listenerIndex + 81) % 128;
            }
        });
    }

    /**
     * Writes flag on the given instance and returns the same value it was passed.
     */
    public static Boolean setFlag(TimeAccumulator timeAccumulator, Boolean bool) {
        int i = flowIndex;
        flowState = (i + 125) % 128;
        timeAccumulator.flag = bool;
        int i1 = i + 89;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return bool;
    }

    /**
     * Returns the instance's lastWall while also stepping the shared counters.
     */
    public static long getLastWall(TimeAccumulator timeAccumulator) {
        int i = flowIndex;
        int i1 = i + 107;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            long value = timeAccumulator.lastWall;
            throw null;
        }
        long value = timeAccumulator.lastWall;
        i += 89;
        flowState = i % 128;
        return value;
    }

    /**
     * Returns the instance's wallTotal while also stepping the shared counters.
     */
    public static long getWallTotal(TimeAccumulator timeAccumulator) {
        int i = flowIndex;
        int i1 = i + 85;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            long value = timeAccumulator.wallTotal;
            throw null;
        }
        long value = timeAccumulator.wallTotal;
        i += 63;
        flowState = i % 128;
        return value;
    }

    /**
     * Stores cpuTotal and returns the stored value.
     */
    public static long setCpuTotal(TimeAccumulator timeAccumulator, long j) {
        int i = flowIndex + 119;
        int i1 = i % 128;
        flowState = i1;
        int i2 = i % 2;
        timeAccumulator.cpuTotal = j;
        if (i2 != 0) {
            throw null;
        }
        i1 += 103;
        flowIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return j;
    }

    /**
     * Stores lastCpu and returns the stored value.
     */
    public static long setLastCpu(TimeAccumulator timeAccumulator, long j) {
        int i = flowState + 113;
        flowIndex = i % 128;
        int i1 = i % 2;
        timeAccumulator.lastCpu = j;
        if (i1 == 0) {
            throw null;
        }
        return j;
    }

    // Adds the current offset to the time stored in the nested object, if it has one.
    private void updateNestedTime(JSONObject jSONObject, boolean z) {
        int i = flowState + 81;
        flowIndex = i % 128;
        JSONObject nested;
        if (i % 2 == 0) {
            nested = jSONObject.optJSONObject(decodeXor("",
                    0 - (ViewConfiguration.getTouchSlop() >> 68)).intern());
        } else {
            nested = jSONObject.optJSONObject(decodeXor("",
                    1 - (ViewConfiguration.getTouchSlop() >> 8)).intern());
        }
        // Objects without the nested object are left untouched.
        if (nested == null) {
            return;
        }
        Long adjusted = null;
        // z selects the offset in the same way applyTimes chose it: cpuTotal when true, lastCpu
        // when false.
        if (z) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            long value = nested.optLong(decodeTea("",
                    elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1).intern());
            // Only positive values are shifted, so a missing key, which optLong reads as 0, leaves
            // adjusted null and nothing is written.
            if (value > 0L) {
                adjusted = value + cpuTotal;
            }
        } else {
            long value = nested.optLong(decodeXor("",
                    (ViewConfiguration.getTapTimeout() >> 16) + 1).intern());
            if (value > 0L) {
                flowState = (flowIndex + 35) % 128;
                adjusted = value + lastCpu;
            }
        }
        if (adjusted == null) {
            return;
        }
        flowIndex = (flowState + 117) % 128;
        // A JSONException from put leaves the nested object as it was.
        try {
            nested.put(decodeXor("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), adjusted);
        } catch (JSONException e) {
            return;
        }
        flowIndex = (flowState + 105) % 128;
    }

    /**
     * Stores wallTotal and returns the stored value.
     */
    public static long setWallTotal(TimeAccumulator timeAccumulator, long j) {
        int i = flowState + 29;
        flowIndex = i % 128;
        int i1 = i % 2;
        timeAccumulator.wallTotal = j;
        if (i1 == 0) {
            throw null;
        }
        return j;
    }

    /**
     * Stores lastWall and returns the stored value.
     */
    public static long setLastWall(TimeAccumulator timeAccumulator, long j) {
        int i = flowState;
        int i1 = i + 75;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        timeAccumulator.lastWall = j;
        if (i2 == 0) {
            throw null;
        }
        i += 51;
        flowIndex = i % 128;
        return j;
    }

    // Decodes an obfuscated string with a TEA-style block cipher.
    private static String decodeTea(String str, int length) {
        // str must be non-null with an even length, because the loop reads characters in pairs and
        // dereferences charArray.
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (TeaCipherState.lock) {
            char[] cArr = new char[charArray.length];
            TeaCipherState.index = 0;
            char[] cArr2 = new char[2];
            while (true) {
                int i1 = TeaCipherState.index;
                if (i1 >= charArray.length) {
                    // The output is cut to the requested length, so extra decoded characters are
                    // dropped.
                    return new String(cArr, 0, length);
                }
                cArr2[0] = charArray[i1];
                i1++;
                cArr2[1] = charArray[i1];
                // Sixteen decryption rounds per pair, with sum falling by 40503 each round and
                // wrapping within int arithmetic.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char c = cArr2[1];
                    char c1 = cArr2[0];
                    char c2 = (char) (c - (((c1 + sum) ^ ((c1 << 4) + teaKey2)) ^ ((c1 >>> 5) + teaKey3)));
                    cArr2[1] = c2;
                    int i4 = (c2 + sum) ^ ((c2 << 4) + teaKey0);
                    cArr2[0] = (char) (c1 - (((c2 >>> 5) + teaKey1) ^ i4));
                    sum -= 40503;
                }
                int i3 = TeaCipherState.index;
                cArr[i3] = cArr2[0];
                cArr[i3 + 1] = cArr2[1];
                // Steps two characters at a time because each pair is decoded as one 32-bit block.
                TeaCipherState.index = i3 + 2;
            }
        }
    }

    // Adds the current offset to the top-level time, if the object has one.
    private void updateTopLevelTime(JSONObject jSONObject, boolean z) {
        // AndroidCharacter.getMirror('0') returns '0' (48), which has no mirror, so the length
        // passed here is 1.
        if (jSONObject.has(decodeXor("", AndroidCharacter.getMirror('0') - 47).intern())) {
            int i = flowState + 7;
            flowIndex = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            long value;
            long offset;
            if (z) {
                value = jSONObject.optLong(decodeTea("", View.getDefaultSize(0, 0) + 3).intern());
                offset = cpuTotal;
            } else {
                value = jSONObject.optLong(decodeXor("",
                        AndroidCharacter.getMirror('0') - 47).intern());
                offset = lastCpu;
            }
            // For example, a stored value of 500 with an offset of 4000 gives 4500, which is
            // written back under the key.
            long adjusted = value + offset;
            try {
                jSONObject.put(decodeXor("", -TextUtils.indexOf("", '0', 0, 0)).intern(),
                        adjusted);
            } catch (JSONException e) {
                return;
            }
            int i1 = flowState + 19;
            flowIndex = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 19 / 0;
            }
        }
    }

    // Decodes an obfuscated string by XOR with the string key.
    private static String decodeXor(String str, int length) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (XorCipherState.lock) {
            // The unpacked buffer carries four leading key characters, and the decoded text
            // follows them.
            char[] buffer = XorCipherState.unpack(stringKey, charArray, length);
            XorCipherState.index = 4;
            while (true) {
                int index = XorCipherState.index;
                if (index >= buffer.length) {
                    return new String(buffer, 4, buffer.length - 4);
                }
                int position = XorCipherState.offset = index - 4;
                // Each character is XORed with one of the four leading characters and with its
                // position times stringKey, truncated to 16 bits.
                buffer[index] = (char) (int) (buffer[index] ^ buffer[index % 4] ^ position * stringKey);
                index++;
                XorCipherState.index = index;
            }
        }
    }

    // True when the object's own time span differs from the tracked wall span by at most 10.
    private boolean isWithinTolerance(JSONObject jSONObject) {
        flowState = (flowIndex + 27) % 128;
        // For example, wallTotal 3000 and lastWall 1000 give 2000; fields of 2508 and 500 give
        // 2008, which is 8 away from 2000, so the result is true. Missing fields read as 0.
        if (Math.abs(wallTotal - lastWall - (jSONObject.optLong(decodeXor("",
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern())
                - jSONObject.optLong(decodeXor("", -android.os.Process.getGidForName(""))
                .intern()))) <= 10L) {
            flowState = (flowIndex + 67) % 128;
            return true;
        }
        return false;
    }

    /**
     * Chooses the offset for one event and writes the adjusted times. Events from another app
     * whose span disagrees with the tracked span use lastCpu (z false); all others use cpuTotal (z
     * true). The choice is then passed to the top-level and nested updates.
     */
    private void applyTimes(JSONObject jSONObject) {
        int i = flowState + 63;
        flowIndex = i % 128;
        int i1 = i % 2;
        long adjusted;
        boolean z;
        try {
            // The default for a missing field differs by branch (0 or 1), so a missing field
            // counts as another app only when that default differs from appId.
            boolean otherApp = i1 == 0
                    ? jSONObject.optInt(decodeXor("",
                    0 / TextUtils.getTrimmedLength("")).intern(), 0) != appId
                    : jSONObject.optInt(decodeXor("",
                    1 - TextUtils.getTrimmedLength("")).intern(), 1) != appId;
            // Both conditions must hold to take the lastCpu path; a matching app or a span within
            // tolerance takes the cpuTotal path.
            if (otherApp && !isWithinTolerance(jSONObject)) {
                float minVolume = AudioTrack.getMinVolume();
                adjusted = jSONObject.optLong(decodeXor("",
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1).intern()) + lastCpu;
                jSONObject.put(decodeXor("", 1 - View.MeasureSpec.getSize(0)).intern(), lastCpu);
                z = false;
            } else {
                adjusted = jSONObject.optLong(decodeXor("", 1 - Color.blue(0)).intern()) + cpuTotal;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                jSONObject.put(decodeTea("",
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2).intern(), cpuTotal);
                flowIndex = (flowState + 89) % 128;
                z = true;
            }
        } catch (JSONException e) {
            return;
        }
        // A JSONException from the first block returns before anything below runs, including the
        // ADJUSTED_TIME write.
        try {
            jSONObject.put(EventKeys.ADJUSTED_TIME, adjusted);
            // flag is non-null here because update returns before calling applyTimes while it is
            // null; FALSE adds a false marker to the event.
            if (!flag) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                jSONObject.put(decodeXor("",
                        currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern(), false);
            }
            updateTopLevelTime(jSONObject, z);
            updateNestedTime(jSONObject, z);
        } catch (JSONException e) {
            // the object is left partly updated
        }
    }

    /**
     * Returns true only when times were applied. It returns false for events that already carry
     * timestamp keys, before the first snapshot, or when applyTimes throws a non-JSON exception.
     */
    public final boolean update(JSONObject jSONObject) {
        flowIndex = (flowState + 55) % 128;
        if (!containsTimestamps(jSONObject)) {
            int i = flowState + 93;
            flowIndex = i % 128;
            if (i % 2 == 0) {
                Boolean current = flag;
                int i1 = 41 / 0;
                if (current == null) {
                    return false;
                }
            } else if (flag == null) {
                return false;
            }
            // Exceptions other than the JSONExceptions handled inside applyTimes are reported here
            // and turned into a false result.
            try {
                applyTimes(jSONObject);
                return true;
            } catch (Exception e) {
                ErrorReporter.report(decodeTea("",
                        20 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
                        decodeTea("", 25 - Color.green(0)).intern(), e, false);
                return false;
            }
        }
        return false;
    }

    /**
     * True when the object has either of two decoded keys; update treats such events as already
     * handled and leaves them unchanged.
     */
    private static boolean containsTimestamps(JSONObject jSONObject) {
        flowIndex = (flowState + 5) % 128;
        // getWindowTouchSlop() >> 8 is 0 for any slop below 256, which would make the decoded key
        // length 3.
        if (!jSONObject.has(decodeTea("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 3).intern())) {
            int i = flowState + 71;
            flowIndex = i % 128;
            if (i % 2 == 0) {
                View.MeasureSpec.makeMeasureSpec(0, 0);
                if (jSONObject.has(decodeXor("", 0).intern())) {
                    return true;
                }
            } else if (jSONObject.has(decodeXor("",
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 1).intern())) {
                return true;
            }
            flowState = (flowIndex + 7) % 128;
            return false;
        }
        return true;
    }
}
