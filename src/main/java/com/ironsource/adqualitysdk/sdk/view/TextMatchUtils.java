/*
 * Runs regular expressions over text and returns the matched strings, and also offers a version
 * comparison plus length and suffix checks. Every search funnels into collectMatches. It returns
 * whole matches for patterns without groups and capture groups otherwise. The array variants read
 * each pattern from a JSONArray with optString and try them in array order, and findFirstMatch can
 * pad a pattern through ensureDelimiters first. The fixed patterns and separators come from
 * decipherString, whose loop state sits in CameraPreview's static fields under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public final class TextMatchUtils {
    /**
     * XORed, together with seed and temp, into every character decipherString produces.
     */
    private static char xorKey = 0xE9E4;
    private static int temp;
    private static long seed;
    // Obfuscation counters: slotCursor stays odd and lastSlot even, so the branches testing them never fire.
    private static int lastSlot;
    private static int slotCursor = 1;

    /**
     * Concatenates the full match lists of each pattern in array order; an empty array yields an
     * empty list, and an invalid pattern makes Pattern.compile throw.
     */
    public static List<String> findAllInArray(String content, JSONArray patterns) {
        List<String> results = new ArrayList<>();
        for (int i = 0; i < patterns.length(); i++) {
            slotCursor = (lastSlot + 33) % 128;
            results.addAll(collectMatches(content, patterns.optString(i), false));
        }
        int i = slotCursor + 65;
        lastSlot = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return results;
    }

    /**
     * Null or empty input returns false before any regex runs; otherwise String.matches requires
     * the whole string, not a substring, to fit the decoded pattern.
     */
    public static boolean matchesPattern(String content) {
        slotCursor = (lastSlot + 119) % 128;
        if (TextUtils.isEmpty(content)) {
            slotCursor = (lastSlot + 11) % 128;
            return false;
        }
        boolean matches = content.matches(decipherString((char) (29327 - TextUtils.indexOf("", "", 0)),
                "", "\0\0\0\0",
                KeyEvent.keyCodeFromString(""), "").intern());
        int i = slotCursor + 15;
        lastSlot = i % 128;
        if (i % 2 != 0) {
            int trap = 62 / 0;
        }
        return matches;
    }

    /**
     * Removes characters matching one decoded pattern, splits on another, then compares parts
     * pairwise. Example: parts [1,02,3] and [1,2,10] match up to index 2 because leading zeros are
     * ignored, then 3 versus 10 gives -1. For parts [1,0] against [1] no pair differs, so the
     * longer one wins and the result is 1. A differing part that is not an integer makes
     * Integer.valueOf throw NumberFormatException.
     */
    public static int compareVersions(String version1, String version2) {
        lastSlot = (slotCursor + 15) % 128;
        String[] parts1 = version1.replaceAll(decipherString((char) (KeyEvent.getMaxKeyCode() >> 16),
                "", "\0\0\0\0",
                -1756165791 - (android.os.Process.myPid() >> 22), "").intern(), "")
                .split(decipherString((char) (24498 - TextUtils.indexOf("", '0', 0)), "", "\0\0\0\0",
                -1 - MotionEvent.axisFromString(""), "").intern());
        String[] parts2 = version2.replaceAll(decipherString((char) (TextUtils.indexOf("", '0', 0) + 1),
                "", "\0\0\0\0", MotionEvent.axisFromString("") - 1756165790,
                "").intern(), "")
                .split(decipherString((char) (24499 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "", "\0\0\0\0",
                ViewConfiguration.getMaximumDrawingCacheSize() >> 24, "").intern());

        int index = 0;
        // Leading zeros don't make a part differ ("01" is "1"), so later parts are still compared.
        while (index < parts1.length && index < parts2.length
                && parts1[index].replaceFirst("^0+(?=.)", "").equals(parts2[index].replaceFirst("^0+(?=.)", ""))) {
            index++;
        }

        // A numeric comparison happens only when both arrays still have a part at index; otherwise
        // the length difference decides.
        if (index < parts1.length) {
            int i = slotCursor + 71;
            lastSlot = i % 128;
            if (i % 2 != 0) {
                int length = parts2.length;
                int trap = 37 / 0;
                if (index < length) {
                    return Integer.signum(Integer.valueOf(parts1[index]).compareTo(Integer.valueOf(parts2[index])));
                }
            } else if (index < parts2.length) {
                return Integer.signum(Integer.valueOf(parts1[index]).compareTo(Integer.valueOf(parts2[index])));
            }
        }
        // Equal lengths with all parts equal give 0.
        int signum = Integer.signum(parts1.length - parts2.length);
        slotCursor = (lastSlot + 71) % 128;
        return signum;
    }

    /**
     * Returns the matches of regex srt in str; whether collection stops after the first item
     * follows the parity test on lastSlot.
     */
    public static List<String> findAll(String str, String srt) {
        int i = lastSlot + 19;
        slotCursor = i % 128;
        return collectMatches(str, srt, i % 2 == 0);
    }

    /**
     * The pattern is compiled on each call. Example: pattern (a)(b) on abab yields [a, b, a, b],
     * but with firstOnly yields only [a], because the method returns right after the first added
     * item. A group that took no part in a match is added as null.
     */
    private static List<String> collectMatches(String content, String pattern, boolean firstOnly) {
        List<String> matchList = new ArrayList<>();
        Matcher matcher = Pattern.compile(pattern).matcher(content);

        while (matcher.find()) {
            if (matcher.groupCount() == 0) {
                matchList.add(matcher.group());
                if (firstOnly) {
                    lastSlot = (slotCursor + 17) % 128;
                    return matchList;
                }
            } else {
                for (int g = 1; g <= matcher.groupCount(); g++) {
                    int i = slotCursor + 51;
                    lastSlot = i % 128;
                    matchList.add(matcher.group(g));
                    if (i % 2 != 0) {
                        int trap = 1 / 0;
                    }
                    if (firstOnly) {
                        int j = slotCursor + 39;
                        lastSlot = j % 128;
                        if (j % 2 != 0) {
                            throw null;
                        }
                        return matchList;
                    }
                }
            }
        }
        return matchList;
    }

    /**
     * True only for non-empty text no longer than limit; a limit of zero or below always gives
     * false.
     */
    public static boolean isWithinLength(String text, int limit) {
        int i = lastSlot + 93;
        slotCursor = i % 128;
        if (i % 2 == 0) {
            TextUtils.isEmpty(text);
            throw null;
        }
        if (!TextUtils.isEmpty(text) && text.length() > 0) {
            slotCursor = (lastSlot + 51) % 128;
            if (text.length() <= limit) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the last suffix.length() characters without checking that text ends with suffix, so
     * the caller must ensure it does; a suffix longer than text throws
     * StringIndexOutOfBoundsException.
     */
    public static String stripSuffix(String text, String suffix) {
        slotCursor = (lastSlot + 65) % 128;
        String stripped = text.substring(0, text.length() - suffix.length());
        int i = slotCursor + 63;
        lastSlot = i % 128;
        if (i % 2 != 0) {
            int trap = 64 / 0;
        }
        return stripped;
    }

    /**
     * Returns the first item collectMatches yields or null when none. Because a non-participating
     * group is stored as null, a null result can also mean the first group was empty of a match.
     */
    public static String findFirstMatch(String text, String pattern, boolean ensureDelimiter) {
        slotCursor = (lastSlot + 121) % 128;
        if (ensureDelimiter) {
            pattern = ensureDelimiters(pattern);
        }
        List<String> matches = collectMatches(text, pattern, true);
        if (matches.size() > 0) return matches.get(0);
        int i = lastSlot + 95;
        slotCursor = i % 128;
        if (i % 2 == 0) {
            int trap = 22 / 0;
        }
        return null;
    }

    // Adds the decoded prefix and suffix to the pattern where they are missing.
    private static String ensureDelimiters(String pattern) {
        int i = slotCursor + 55;
        lastSlot = i % 128;
        if (i % 2 != 0) {
            TextUtils.isEmpty(pattern);
            throw null;
        }
        String result = pattern;
        if (!TextUtils.isEmpty(pattern)) {
            if (!result.startsWith(decipherString((char) (TextUtils.getOffsetAfter("", 0) + 20274), "", "\0\0\0\0",
                    Color.rgb(0, 0, 0) + 991957522, "").intern())) {
                StringBuilder builder = new StringBuilder();
                result = Strings.DecoderMath.concat(decipherString((char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        "", "\0\0\0\0",
                        48 - AndroidCharacter.getMirror('0'), ""), result, builder);
                slotCursor = (lastSlot + 5) % 128;
            }
            // The sign of the minimum volume feeds into the key of the decoded suffix compared
            // with the end of the pattern.
            float minVolume = AudioTrack.getMinVolume();
            if (!result.endsWith(decipherString((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23326), "",
                    "\0\0\0\0", (ViewConfiguration.getWindowTouchSlop() >> 8) - 1913163234, "")
                    .intern())) {
                StringBuilder builder = Strings.DecoderMath.newBuilder(result);
                result = Strings.DecoderMath.concat(decipherString((char) (-16777216 - Color.rgb(0, 0, 0)), "",
                        "\0\0\0\0", (ViewConfiguration.getWindowTouchSlop() >> 8) + 1950465349,
                        ""), builder);
            }
        }
        lastSlot = (slotCursor + 51) % 128;
        return result;
    }

/**
 * Tries patterns in array order and stops at the first non-null result, so earlier patterns take
 * priority; no patterns or no match returns null.
 */
public static String findFirstInArray(String content, JSONArray patterns, boolean ensureDelimiter) {
    slotCursor = (lastSlot + 119) % 128;
    for (int i = 0; i < patterns.length(); i++) {
        String match = findFirstMatch(content, patterns.optString(i), ensureDelimiter);
        if (match != null) {
            int j = slotCursor + 47;
            lastSlot = j % 128;
            if (j % 2 != 0) {
                int trap = 25 / 0;
            }
            return match;
        }
        lastSlot = (slotCursor + 99) % 128;
    }
    return null;
}


    /**
     * A keyed character-mixing routine: the key is XORed into the salt's first char and noise
     * added to the secret's third, then each position advances a four-slot state and XORs the
     * resulting value with the input char.
     */
    private static String decipherString(char key,String input,String secret,int noise,String salt) {
        char[] saltChars = salt != null ? salt.toCharArray() : null;
        char[] secretChars = secret != null ? secret.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;

        // The loop index and last value are static fields of CameraPreview, so the loop must hold
        // CameraPreview.lock or concurrent calls would corrupt each other's index.
        synchronized (CameraPreview.lock) {
            char[] mixA = saltChars.clone();
            char[] mixB = secretChars.clone();
            mixA[0] ^= key;
            mixB[2] += (char)noise;

            char[] output = new char[inputChars.length];

            for (CameraPreview.slotCursor = 0; CameraPreview.slotCursor < inputChars.length; CameraPreview.slotCursor++) {
                int indexOne = (2 + CameraPreview.slotCursor) % 4;
                int indexTwo = (1 + 2 + CameraPreview.slotCursor) % 4;

                // Each step multiplies one mixA slot by 32718, adds a mixB slot and reduces modulo
                // 0xFFFF; the quotient is carried into mixB and the remainder replaces mixA at
                // indexTwo, so every output char depends on all earlier steps.
                char result = (char)((mixA[CameraPreview.slotCursor % 4] * 32718 + mixB[indexOne]) % 0xFFFF);
                CameraPreview.tempValue = result;
                mixB[indexTwo] = (char)((mixA[indexTwo] * 32718 + mixB[indexOne]) / 0xFFFF);
                mixA[indexTwo] = result;

                output[CameraPreview.slotCursor] = (char)(result ^ inputChars[CameraPreview.slotCursor] ^ seed ^ temp ^ xorKey);
            }

            return new String(output);
        }
    }
}
