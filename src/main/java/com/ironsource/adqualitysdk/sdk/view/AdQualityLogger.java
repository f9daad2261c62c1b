/*
 * Sends SDK log messages to android.util.Log through four workers: logVerboseImpl, logDebugFull,
 * logInfoImpl and logErrorImpl. Every public method fills in a tag, message and flags and then
 * reaches one of these workers. Each worker first asks SdkSettings for the debug flag and, when it
 * is on, logs under the debug tag with no further check. When the flag is off, the worker falls
 * back to the configured ISAdQualityLogLevel and, except for verbose, to a boolean the caller
 * chain supplies. The tag actually emitted is always rebuilt by decodeTag right before the Log
 * call.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.util.Log;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * <p><b>Internal logging helper for AdQuality SDK.</b></p>
 *
 * <p>This class wraps Android's {@link android.util.Log}. When the SDK's debug flag is on, every
 * message is logged under its debug tag; otherwise a message is logged under its common tag only
 * when the configured {@link com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel} allows it
 * (and, for some calls, when the caller's flag allows it).</p>
 *
 * <p>Methods are organized by type:
 * <ul>
 *     <li><b>Verbose</b>: logVerbose</li>
 *     <li><b>Debug</b>: logDebug, logDebugObject, logDebugQuiet, logDebugWithValue</li>
 *     <li><b>Info</b>: logInfo, logInfoQuiet</li>
 *     <li><b>Throwables</b>: logThrowable, logThrowableIf, logThrowableQuiet, logThrowableShort</li>
 *     <li><b>Errors</b>: logError, logErrorIf</li>
 * </ul>
 */
public final class AdQualityLogger {
    // Obfuscation counters: slotCursor stays odd and lastSlot even, so the branches testing them never fire.
    private static int lastSlot;
    private static int slotCursor = 1;
    /**
     * Constant XORed into every character that decipherMessage produces, together with the
     * offset-times-index term.
     */
    private static long seedValue = 4447868309609101430L;
    /**
     * Builds the tag handed to Log by joining a string from decipherMessage with the caller's tag
     * via Strings.DecoderMath.concat; every Log call in this class passes through here, so any
     * change alters every emitted tag.
     */
    private static String decodeTag(String tag){
        String decoded = Strings.DecoderMath.concat(decipherMessage("", 0xAF75 - (android.os.Process.myTid() >> 22)), tag, new StringBuilder());
        slotCursor = (lastSlot + 125) % 128;
        return decoded;
    }

    /**
     * Reads the level from SdkSettings on each call rather than caching it, so a level change
     * applies to the very next message.
     */
    private static ISAdQualityLogLevel currentLogLevel() {
        int i = lastSlot + 103;
        slotCursor = i % 128;
        ISAdQualityLogLevel level;
        if (i % 2 == 0) {
            level = SdkSettings.getInstance().getLogLevel();
            int trap = 48 / 0;
        } else {
            level = SdkSettings.getInstance().getLogLevel();
        }
        return level;
    }

    /**
     * Returns the SdkSettings debug flag; when it is true each worker logs under its debug tag and
     * skips both the level check and its own boolean gate.
     */
    private static boolean isLoggingEnabled() {
        lastSlot = (slotCursor + 109) % 128;
        boolean enabled = SdkSettings.getInstance().isDebugEnabled();
        int i = slotCursor + 33;
        lastSlot = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return enabled;
    }
    /**
     * Passes false as the release flag, so the message reaches the log only while the debug flag
     * is on.
     */
    public static void logDebugObject(String tag, String message, Object value) {
        lastSlot = (slotCursor + 117) % 128;
        logDebugFull(tag, tag, message, value, false);
        int i = slotCursor + 29;
        lastSlot = i % 128;
        if (i % 2 != 0) {
            int trap = 98 / 0;
        }
    }

    /**
     * Uses the tag for both roles and goes through logDebugImpl, which decides the release flag
     * handed to logDebugFull.
     */
    public static void logDebugWithValue(String tag, String message, Object value) {
        int i = slotCursor + 99;
        lastSlot = i % 128;
        int parity = i % 2;
        logDebugImpl(tag, tag, message, value);
        if (parity != 0) {
            throw null;
        }
    }

/**
 * When obj is non-null its toString() is appended after a decoded string before any gate is
 * checked, so the cost is paid even for dropped messages. With the debug flag off, both debugOnly
 * and the DEBUG level check must pass for Log.d under commonTag; with it on, Log.d runs under
 * debugTag regardless.
 */
public static void logDebugFull(String debugTag, String commonTag, String str, Object obj, boolean debugOnly) {
    if (obj != null) {
        str = Strings.DecoderMath.newBuilder(str).append(decipherMessage("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2833).intern()).append(obj.toString()).toString();
        slotCursor = (105 + lastSlot) % 128;
    }
    if (!isLoggingEnabled()) {
        if (debugOnly && currentLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
            slotCursor = (115 + lastSlot) % 128;
            Log.d(decodeTag(commonTag), str);
        }
        slotCursor = (51 + lastSlot) % 128;
        return;
    }
    lastSlot = (75 + slotCursor) % 128;
    Log.d(decodeTag(debugTag), str);
}

    /**
     * Verbose takes no caller flag, so with the debug flag off only the VERBOSE level check
     * decides.
     */
    public static void logVerbose(String tag, String message) {
        int i = slotCursor + 65;
        lastSlot = i % 128;
        int parity = i % 2;
        logVerboseImpl(tag, tag, message);
        if (parity != 0) {
            throw null;
        }
        slotCursor = (lastSlot + 51) % 128;
    }

    /**
     * The level is consulted only when the debug flag is off; the debug path returns right after
     * Log.v.
     */
    private static void logVerboseImpl(String debugTag, String commonTag, String msg) {
        int i = lastSlot + 59;
        slotCursor = i % 128;
        if (i % 2 == 0) {
            isLoggingEnabled();
            throw null;
        }
        if (isLoggingEnabled()) {
            int j = lastSlot + 107;
            slotCursor = j % 128;
            int parity = j % 2;
            Log.v(decodeTag(debugTag), msg);
            if (parity == 0) {
                throw null;
            }
            return;
        }
        if (currentLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            int j = slotCursor + 103;
            lastSlot = j % 128;
            Log.v(decodeTag(commonTag), msg);
            if (j % 2 != 0) {
                int trap = 97 / 0;
            }
        }
    }

    /**
     * Same path as logDebugWithValue with a null value, so nothing is appended to the message.
     */
    public static void logDebug(String tag, String message) {
        int i = slotCursor + 81;
        lastSlot = i % 128;
        int parity = i % 2;
        logDebugImpl(tag, tag, message, null);
        if (parity != 0) {
            int trap = 57 / 0;
        }
        int j = lastSlot + 7;
        slotCursor = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
    }

    /**
     * Forwards both tags, the message and the value to logDebugFull; which of the two calls runs,
     * and so whether release logging is allowed, follows the parity test on slotCursor.
     */
    private static void logDebugImpl(String debugTag, String commonTag, String msg, Object obj) {
        int i = slotCursor + 67;
        lastSlot = i % 128;
        if (i % 2 != 0) {
            logDebugFull(debugTag, commonTag, msg, obj, false);
        } else {
            logDebugFull(debugTag, commonTag, msg, obj, true);
        }
        int j = slotCursor + 69;
        lastSlot = j % 128;
        if (j % 2 != 0) {
            int trap = 18 / 0;
        }
    }

    /**
     * Goes through logDebugObject with a null value, so it logs only under the debug flag and
     * appends nothing.
     */
    public static void logDebugQuiet(String tag, String message) {
        int i = slotCursor + 113;
        lastSlot = i % 128;
        int parity = i % 2;
        logDebugObject(tag, message, null);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Passes true, so with the debug flag off the message still appears whenever the level allows
     * INFO.
     */
    public static void logInfo(String tag, String message) {
        int i = slotCursor + 57;
        lastSlot = i % 128;
        logInfoImpl(tag, tag, message, true);
    }

    /**
     * With the debug flag on, logIfRelease is ignored; otherwise logIfRelease and the INFO level
     * check must both pass before Log.i runs under commonTag.
     */
    private static void logInfoImpl(String debugTag, String commonTag, String msg, boolean logIfRelease) {
        if (isLoggingEnabled()) {
            int i = slotCursor + 125;
            lastSlot = i % 128;
            int parity = i % 2;
            Log.i(decodeTag(debugTag), msg);
            if (parity != 0) {
                throw null;
            }
            return;
        }
        if (logIfRelease) {
            lastSlot = (slotCursor + 73) % 128;
            if (currentLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
                int i = slotCursor + 87;
                lastSlot = i % 128;
                Log.i(decodeTag(commonTag), msg);
                if (i % 2 != 0) {
                    throw null;
                }
            }
        }
    }

    /**
     * Passes false, so the message appears only while the debug flag is on.
     */
    public static void logInfoQuiet(String tag, String message) {
        lastSlot = (slotCursor + 47) % 128;
        logInfoImpl(tag, tag, message, false);
        int i = slotCursor + 95;
        lastSlot = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Delegates to logThrowable with a null throwable, so the entry carries no stack trace.
     */
    public static void logError(String tag, String message) {
        slotCursor = (lastSlot + 19) % 128;
        logThrowable(tag, message, null);
        lastSlot = (slotCursor + 29) % 128;
    }

    /**
     * shouldLog matters only while the debug flag is off; the tag is used as both debug and common
     * tag.
     */
    public static void logErrorIf(String tag, String message, boolean shouldLog) {
        int i = lastSlot + 27;
        slotCursor = i % 128;
        int parity = i % 2;
        logErrorImplIf(tag, tag, message, shouldLog);
        if (parity == 0) {
            throw null;
        }
        int j = slotCursor + 113;
        lastSlot = j % 128;
        if (j % 2 != 0) {
            int trap = 33 / 0;
        }
    }

    /**
     * Error path with no throwable that keeps the debug and common tags separate.
     */
    public static void logErrorImplIf(String debugTag, String commonTag, String msg, boolean shouldLog) {
        slotCursor = (lastSlot + 71) % 128;
        logErrorImpl(debugTag, commonTag, msg, null, shouldLog);
        lastSlot = (slotCursor + 35) % 128;
    }

    /**
     * The shouldLog value passed on comes from the parity of lastSlot + 5, not from the caller.
     */
    public static void logThrowable(String tag, String message, Throwable throwable) {
        int i = lastSlot + 5;
        slotCursor = i % 128;
        logErrorImpl(tag, tag, message, throwable, i % 2 != 0);
    }

/**
 * shouldLog gates only the release path; with the debug flag on the throwable is logged
 * regardless.
 */
public static void logThrowableIf(String tag, String message, Throwable throwable, boolean shouldLog) {
    lastSlot = (slotCursor + 63) % 128;
    logErrorImpl(tag, tag, message, throwable, shouldLog);
    int i = slotCursor + 51;
    lastSlot = i % 128;
    if (i % 2 != 0) {
        throw null;
    }
}

/**
 * Passes false, so nothing is logged unless the debug flag is on.
 */
public static void logThrowableQuiet(String tag, String message, Throwable throwable) {
    slotCursor = (75 + lastSlot) % 128;
    logErrorImpl(tag, tag, message, throwable, false);
    int i = slotCursor + 85;
    lastSlot = i % 128;
    if (i % 2 != 0) {
        throw null;
    }
}

/**
 * logThrowableQuiet with no throwable: an error line that appears only under the debug flag.
 */
public static void logThrowableShort(String tag, String message) {
    slotCursor = (113 + lastSlot) % 128;
    logThrowableQuiet(tag, message, null);
    slotCursor = (119 + lastSlot) % 128;
}

/**
 * Log.e receives throwable as given on both paths; Android prints no stack trace for null, so
 * error-only callers produce just the message.
 */
private static void logErrorImpl(String debugTag, String commonTag, String msg, Throwable throwable, boolean shouldLog) {
    if (isLoggingEnabled()) {
        slotCursor = (93 + lastSlot) % 128;
        Log.e(decodeTag(debugTag), msg, throwable);
        return;
    }
    if (shouldLog) {
        int i = slotCursor + 47;
        lastSlot = i % 128;
        if (i % 2 != 0) {
            currentLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR);
            throw null;
        }
        if (currentLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
            Log.e(decodeTag(commonTag), msg, throwable);
        }
    }
}



    // Character decoding internals
    private static String decipherMessage(String encoded, int offset) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        // Each output char is the input char XOR (offset times index) XOR seedValue. The offset
        // and loop index live in CharDecodeState's static fields, so the whole loop holds
        // CharDecodeState.lock to keep concurrent calls from overwriting them.
        synchronized (CharDecodeState.lock) {
            CharDecodeState.tempValue = offset;
            char[] result = new char[data.length];
            for (CharDecodeState.lastSlot = 0; CharDecodeState.lastSlot < data.length; CharDecodeState.lastSlot++) {
                result[CharDecodeState.lastSlot] = (char)(data[CharDecodeState.lastSlot] ^ CharDecodeState.tempValue * CharDecodeState.lastSlot ^ seedValue);
            }
            return new String(result);
        }
    }

}
