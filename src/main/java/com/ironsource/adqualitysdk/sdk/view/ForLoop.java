/*
 * A for statement of the rule language. createResult runs init once, tests condition before each
 * pass, runs body, and runs update after every pass that neither broke nor escaped. hashCode
 * combines the same four fields that equals compares. toString places the parts between separator
 * strings from decodeString. decodeString maps each input char through charTable in reverse order
 * under DecodeState2.lock. The static tempIndex and tempState counters are rewritten by most
 * methods and feed only parity checks.
 */
package com.ironsource.adqualitysdk.sdk.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

/**
 * Loop handler. init runs once. Then, while condition evaluates true, body runs, followed by
 * update.
 */
public final class ForLoop extends Statement {

    /**
     * Seven entries. Every index decodeString computes must land in 0..6, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] charTable = {'\u0138', '\u0141', '\u0144', '\u00f2', '\u00fa', '\u010d', '\u00fb'};
    /**
     * Subtracted from each table entry to give the output char.
     */
    private static int offsetBase = 210;
    private static int tempIndex = 1;
    private static int tempState;
    private static boolean useStringPath = true;
    private static boolean useBytePath = true;

    /**
     * Not final, but only the constructor assigns these fields.
     */
    private Node init;
    private Node condition;
    private Node update;
    private Statement body;

    /**
     * init and update may be null and are then skipped. condition is evaluated on every pass,
     * so it must be set.
     */
    public ForLoop(Node init, Node condition, Node update, Statement body) {
        this.init = init;
        this.condition = condition;
        this.update = update;
        this.body = body;
    }

    @Override
    public final Result createResult(VariableScope context, Chain chain) {
        tempState = (tempIndex + 107) % 128;
        // The result of the initial part is not used.
        runOptional(init, context, chain);
        tempIndex = (tempState + 101) % 128;
        // The condition is checked before every pass, including the first, so a false condition
        // runs body zero times.
        while (condition.createResult(context, chain).asBoolean()) {
            // body receives the same context and chain, so variables it sets are seen by update
            // and by the next condition check. For init i=0, condition i<2 and update i++, body
            // runs twice and condition is evaluated three times.
            Result result = body.createResult(context, chain);
            // A raw result ends the loop, which then reports a Result holding null rather than the
            // raw one.
            if (result.isRaw()) {
                break;
            }
            // An escaped result is returned at once, skipping update and any further passes.
            if (result.isEscaped()) {
                return result;
            }
            // update runs only after a body pass that neither broke nor returned.
            runOptional(update, context, chain);
        }
        // A false condition and a raw result both leave through here, so callers cannot tell them
        // apart from the returned value.
        return new Result(null);
    }

    /**
     * Evaluates node when present. A null node gives a Result holding null.
     */
    private static Result runOptional(Node node, VariableScope context, Chain chain) {
        if (node != null) {
            int i = tempState + 77;
            tempIndex = i % 128;
            int i1 = i % 2;
            Result result = node.createResult(context, chain);
            if (i1 == 0) {
                int i2 = 31 / 0;
            }
            return result;
        }
        Result result = new Result(null);
        tempIndex = (tempState + 39) % 128;
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        tempIndex = (tempState + 65) % 128;
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class<?> cls = o.getClass();
            // This is an exact class match rather than instanceof, so only another ForLoop can be
            // equal.
            if (ForLoop.class == cls) {
                ForLoop other = (ForLoop) o;
                Node node = this.init;
                // Fields are compared in the order init, condition, update, body. A null
                // field matches only a null field.
                if (node != null ? !node.equals(other.init) : other.init != null) {
                    tempState = (tempIndex + 1) % 128;
                    return false;
                }
                Node node2 = this.condition;
                if (node2 != null) {
                    tempIndex = (tempState + 113) % 128;
                    if (!node2.equals(other.condition)) {
                        return false;
                    }
                } else if (other.condition != null) {
                    return false;
                }
                Node node3 = this.update;
                if (node3 != null ? !node3.equals(other.update) : other.update != null) {
                    return false;
                }
                Statement handler2 = this.body;
                Statement handler22 = other.body;
                if (handler2 != null) {
                    // When this body is set, its equals gives the final answer.
                    return handler2.equals(handler22);
                }
                if (handler22 == null) {
                    int i5 = tempState + 93;
                    tempIndex = i5 % 128;
                    return i5 % 2 != 0;
                }
                int i6 = tempIndex + 123;
                tempState = i6 % 128;
                if (i6 % 2 != 0) {
                    throw null;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int hashCode2 = 0;
        Node node = this.init;
        // Combines the same four fields that equals compares, using the 31 multiplier, with null
        // counting as 0.
        int hashCode3 = (node != null ? node.hashCode() : 0) * 31;
        Node node2 = this.condition;
        if (node2 != null) {
            int i2 = tempIndex + 79;
            tempState = i2 % 128;
            if (i2 % 2 != 0) {
                node2.hashCode();
                throw null;
            }
            hashCode = node2.hashCode();
        } else {
            hashCode = 0;
        }
        int i3 = (hashCode3 + hashCode) * 31;
        int i4 = (i3 + (this.update != null ? this.update.hashCode() : 0)) * 31;
        Statement handler2 = this.body;
        if (handler2 != null) {
            int i5 = tempIndex + 57;
            tempState = i5 % 128;
            if (i5 % 2 != 0) {
                hashCode2 = handler2.hashCode();
                int i6 = 24 / 0;
            } else {
                hashCode2 = handler2.hashCode();
            }
        }
        // Int arithmetic wraps silently on overflow. For field hashes 1, 2, 3 and 4 the result is
        // ((1*31+2)*31+3)*31+4 = 31810.
        return i4 + hashCode2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The text joins decoded separators with init (if any), condition, update (if any)
        // and body, in that order.
        sb.append(decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 127, null, null, "\u0085\u0084\u0083\u0082\u0081").intern());
        if (init != null) {
            sb.append(init);
        }
        sb.append(decodeString(127 - Color.alpha(0), null, null, "\u0084\u0086").intern());
        sb.append(condition);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The comparison maps the timeout to -1, 0 or 1, so a positive timeout also gives an
        // offset of 127.
        sb.append(decodeString(128 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)), null, null, "\u0084\u0086").intern());
        if (update != null) {
            int i = tempIndex + 39;
            tempState = i % 128;
            int i1 = i % 2;
            sb.append(update);
            if (i1 != 0) {
                throw null;
            }
        }
        // The body's text is appended last, directly after the closing separator.
        String intern = sb.append(decodeString(Color.argb(0, 0, 0, 0) + 127, null, null, "\u0084\u0087").intern()).append(body).toString();
        tempIndex = (tempState + 67) % 128;
        return intern;
    }

    // Decodes an obfuscated string by reverse lookup in the char table.
    private static String decodeString(int i, String str, int[] iArr, String str2) {
        String str3;
        try {
            // ISO-8859-1 maps each char up to U+00FF to one byte, so the byte path gets one entry
            // per input char. Every Java platform must support this charset, so the catch below is
            // not expected to run.
            byte[] bytes = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            // charArray is null when str is null; only the char path would read it.
            char[] charArray = str != null ? str.toCharArray() : null;
            // DecodeState2 holds the shared loop counters, so the decode runs under its lock.
            synchronized (DecodeState2.lock) {
                char[] cArr = charTable;
                int i2 = offsetBase;
                // Both flags start true and this class never assigns them, so the byte path is
                // taken and str and iArr go unused in the calls shown.
                if (useBytePath) {
                    DecodeState2.length = bytes.length;
                    char[] cArr2 = new char[DecodeState2.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        // Output is built in reverse: position k uses the byte at length - 1 - k.
                        // Java bytes are signed, so input chars above U+007F arrive negative. i is
                        // added to each byte to form the charTable index, and the entry minus
                        // offsetBase gives the char.
                        cArr2[DecodeState2.index] = (char) (cArr[bytes[(DecodeState2.length - 1) - DecodeState2.index] + i] - i2);
                        DecodeState2.index++;
                    }
                    return new String(cArr2);
                }
                if (useStringPath) {
                    DecodeState2.length = charArray.length;
                    char[] cArr3 = new char[DecodeState2.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        // Unlike the byte path, i is subtracted here, and chars are used as
                        // unsigned 16-bit values with no sign extension.
                        cArr3[DecodeState2.index] = (char) (cArr[charArray[(DecodeState2.length - 1) - DecodeState2.index] - i] - i2);
                        DecodeState2.index++;
                    }
                    return new String(cArr3);
                }
                DecodeState2.length = iArr.length;
                char[] cArr4 = new char[DecodeState2.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    cArr4[DecodeState2.index] = (char) (cArr[iArr[(DecodeState2.length - 1) - DecodeState2.index] - i] - i2);
                    DecodeState2.index++;
                }
                str3 = new String(cArr4);
            }
            return str3;
        } catch (UnsupportedEncodingException e) {
            // Wraps the checked exception so that callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

}
